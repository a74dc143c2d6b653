/*
 * Implements the front-page service, where only deletion works. deleteByIds removes questions
 * through the DAO, then removes the same numbers from the question search index and logs the
 * count. The statistics and contribution methods always throw UnsupportedOperationException.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.TkQuestionDaoTwo;
import com.syrirel.teach.repository.model.vo.FrontPageContributeVo;
import com.syrirel.teach.repository.model.vo.FrontPageVo;
import com.syrirel.teach.service.FrontPageService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 前台首页：删除题目（库中逻辑删除，并从题目索引中移除）。首页统计与个人贡献没有调用方，未实现。
 */
@Service
public class FrontPageServiceImpl implements FrontPageService {
    private static final Logger log = LoggerFactory.getLogger(FrontPageServiceImpl.class);

    @Resource
    private TkQuestionDaoTwo tkQuestionDaoTwo;
    @Resource
    private QuestionEsDaoImpl questionEsDao;

    @Override
    public FrontPageVo tikuStatistical(Long userId) {
        throw new UnsupportedOperationException("首页统计没有调用方");
    }

    @Override
    public FrontPageContributeVo tikuContribute(Long userId) {
        throw new UnsupportedOperationException("个人贡献没有调用方");
    }

    @Override
    public int deleteByIds(List<Long> questionNumIds) {
        // num is the count reported by the DAO. The index removal below uses the full input list
        // whatever that count is, and the database delete runs first.
        int num = tkQuestionDaoTwo.deleteByIds(questionNumIds);
        questionEsDao.deleteByIdIn(questionNumIds);
        log.info("删除题目 {} 道：{}", num, questionNumIds);
        return num;
    }
}
