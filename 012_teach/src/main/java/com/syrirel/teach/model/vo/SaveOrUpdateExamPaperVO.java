/*
 * Carries only a paperId, with Lombok builder, constructors and accessors.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SaveOrUpdateExamPaperVO {

    private Long paperId;

}
