/*
 * Serializable Lombok data holder for one string-keyed map of resource info, with generated
 * accessors, constructors and builder.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教研资源信息集合
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class TeacherResearchApiVo implements Serializable {

    /**
     * Stays null after the no-argument constructor or a builder call that never sets it.
     */
    private Map<String,  ResourceApiInfo>resourceMap;
}
