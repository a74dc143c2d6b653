/*
 * Holds four counts, all typed as String, with Lombok-generated accessors.
 */
package com.syrirel.teach.model.vo.core;

import lombok.Data;

@Data
public class JyCoreZBVo {
    private String shajiaCount;
    private String readCount;
    private String collectCount;
    private String downCount;
}
