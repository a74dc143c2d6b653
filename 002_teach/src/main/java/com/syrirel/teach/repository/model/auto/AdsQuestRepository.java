/*
 * Holds a question count per subSource as a Long. School and yearterm selection comes from
 * AdsQuestRepositoryExample.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 题库资源来源 (ads_quest_repository)
 */
@Data
public class AdsQuestRepository implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subSource;
    private Long totalCount;
}
