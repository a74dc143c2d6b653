/*
 * Carries the id of an uploaded paper file; Lombok supplies a builder, both constructors and
 * accessors.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class ExamPaperFileUploadVO {

    private Long paperFileId;

}
