package com.syrirel.teach.service;

import com.syrirel.teach.commons.mybatis.service.CrudService;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;

import java.util.List;

/**
 * @description: TkQuestionPackageService
 */
public interface TkQuestionPackageService extends CrudService<TkQuestionPackage, TkQuestionPackageExample, Long> {
    /**
     * queryList
     * @return List<TkQuestionPackage>
     */
    List<TkQuestionPackage> queryList();

    /**
     * queryPage
     * @param pageNo
     * @param pageSize
     * @return PagerResult<TkQuestionPackage>
     */
    PagerResult<TkQuestionPackage> queryPage(Integer pageNo, Integer pageSize);

    /**
     * queryCount
     * @return Integer
     */
    Integer queryCount();
}
