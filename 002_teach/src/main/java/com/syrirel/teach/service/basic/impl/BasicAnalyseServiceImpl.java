/*
 * Decides whether any of seven precomputed statistics tables already holds results for an exam.
 * Each table has its own injected DAO, and the single method asks them in turn inside a
 * BizTemplate.
 */
package com.syrirel.teach.service.basic.impl;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.BasicAnalyseInfoReq;
import com.syrirel.teach.repository.dao.AdsJcfxBjdflmxDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxBjgxkfstjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxBldtjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxFsdtjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxPmdtjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxXkyyfstjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxXsgxkfsmxjpmDaoImpl;
import com.syrirel.teach.service.basic.BasicAnalyseService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: 基础服务
 */
@Service
public class BasicAnalyseServiceImpl implements BasicAnalyseService {

    /**
     * All seven DAOs are consulted only by hasAnyCalculationComplete, each with the same exam id
     * from the request.
     */
    @Resource
    private AdsJcfxFsdtjDaoImpl adsJcfxFsdtjDao;
    @Resource
    private AdsJcfxBldtjDaoImpl adsJcfxBldtjDao;
    @Resource
    private AdsJcfxPmdtjDaoImpl adsJcfxPmdtjDao;
    @Resource
    private AdsJcfxBjdflmxDaoImpl adsJcfxBjdflmxDao;
    @Resource
    private AdsJcfxBjgxkfstjDaoImpl adsJcfxBjgxkfstjDao;
    @Resource
    private AdsJcfxXsgxkfsmxjpmDaoImpl adsJcfxXsgxkfsmxjpmDao;
    @Resource
    private AdsJcfxXkyyfstjDaoImpl adsJcfxXkyyfstjDao;

    @Override
    public Boolean hasAnyCalculationComplete(BasicAnalyseInfoReq req) throws BusinessException {
        return new BizTemplate<Boolean>() {
            protected void checkParams() {
            }

            @Override
            protected Boolean process() {
                // The || chain short-circuits, so querying stops at the first DAO that reports a
                // score. For example, if the Fsdtj table has none but the Bldtj table has one,
                // only two queries run and TRUE is returned. FALSE comes back only after all seven
                // report nothing; reordering the calls changes how many queries run but not the
                // answer.
                if (!(adsJcfxFsdtjDao.hasAnyScore(req.getExamId())
                        || adsJcfxBldtjDao.hasAnyScore(req.getExamId())
                        || adsJcfxPmdtjDao.hasAnyScore(req.getExamId())
                        || adsJcfxBjdflmxDao.hasAnyScore(req.getExamId())
                        || adsJcfxBjgxkfstjDao.hasAnyScore(req.getExamId())
                        || adsJcfxXsgxkfsmxjpmDao.hasAnyScore(req.getExamId())
                        || adsJcfxXkyyfstjDao.hasAnyScore(req.getExamId()))) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
        }.execute();
    }
}
