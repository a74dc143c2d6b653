/*
 * Response body pairing an examPaperId with a fileName; both are nullable references.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class DownloadExamFileVO {
    private Long examPaperId;
    private String fileName;
}
