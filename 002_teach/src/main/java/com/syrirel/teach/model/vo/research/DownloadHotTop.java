/*
 * Holds one download ranking entry: a name, its Long download count and a teacher name, with
 * accessors generated by Lombok.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

/**
 * 资源下载top1
 *
 * @AutoDoc
 */
@Data
public class DownloadHotTop {
    private String knName;
    private Long downloadCount;
    private String teacherName;

    /**
     * Nothing is validated, so any field may stay null.
     */
    @Builder
    DownloadHotTop(String knName, Long downloadCount, String teacherName) {
        this.knName = knName;
        this.downloadCount = downloadCount;
        this.teacherName = teacherName;
    }
}
