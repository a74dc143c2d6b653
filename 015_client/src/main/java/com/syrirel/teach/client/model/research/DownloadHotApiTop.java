/*
 * Groups a name, a Long download count and a teacher name into one serializable record, built
 * through Lombok's builder or constructors.
 */
package com.syrirel.teach.client.model.research;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class DownloadHotApiTop implements Serializable {

    private String knName;

    private Long downloadCount;

    private String teacherName;

}
