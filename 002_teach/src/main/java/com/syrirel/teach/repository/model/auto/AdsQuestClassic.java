/*
 * Counts classic questions per repositoryType. The school, yearterm and grade filters exist only
 * in AdsQuestClassicExample.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 经典题资源 (ads_quest_classic)
 */
@Data
public class AdsQuestClassic implements Serializable {

    private static final long serialVersionUID = 1L;

    private String repositoryType;
    private Long classicCount;
}
