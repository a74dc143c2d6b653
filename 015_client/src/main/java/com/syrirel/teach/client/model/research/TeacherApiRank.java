package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教师资源数排名类
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class TeacherApiRank implements Serializable {

    /**
     * 教师名称
     */
    private String teacherName;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 资源数量
     */
    private double resourceCount;
}
