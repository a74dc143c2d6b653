package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 科目资源数排名类
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SubjectApiRank implements Serializable {

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 资源数
     */
    private Long resourceCount;
}
