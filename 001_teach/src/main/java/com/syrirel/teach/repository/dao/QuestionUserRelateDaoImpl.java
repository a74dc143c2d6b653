/*
 * Stores which questions a user is linked to under a given type, using BaseDao's generic delete,
 * selectOne, create and update. saveQuestionUserRelate looks up each user/question/type triple
 * with getQuestionUserRelate. It then either refreshes the found row's update time or creates a
 * new row.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.repository.mapper.auto.TkQuestionUserRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionUserRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionUserRelateDaoImpl extends BaseDao<TkQuestionUserRelate> {

    private static final Logger log = LoggerFactory.getLogger(QuestionUserRelateDaoImpl.class);

    @Autowired
    private TkQuestionUserRelateMapper questionUserRelateMapper;
    @Autowired
    private TkQuestionUserRelateBizMapper questionUserRelateBizMapper;

    /**
     * @Description 根据用户id和类型删除数据
     **/
    public int deleteByQuestionNumber(Long userId, Integer type) {
        // Despite the method name, the filter entity carries only userId and type, so all of that
        // user's links of that type are targeted.
        return delete(TkQuestionUserRelate.builder().userId(userId).type(type).build());
    }

    /**
     * @Description 获取用户试题关联关系
     **/
    public TkQuestionUserRelate getQuestionUserRelate(Long userId, Long questionNum, Integer type) {
        // Only rows with deleteFlag 0 match.
        return selectOne(TkQuestionUserRelate.builder()
                .userId(userId).questionNumber(questionNum).type(type).deleteFlag(0)
                .build());
    }

    /**
     * @Description 保存关联关系，已存在则更新时间
     **/
    public int saveQuestionUserRelate(Long userId, Integer type, List<Long> questionNumList) {
        // A lambda cannot reassign a local int, so the running total is held in an AtomicInteger.
        AtomicInteger result = new AtomicInteger();

        questionNumList.forEach(questionNum -> {
            int count = 0;
            TkQuestionUserRelate userRelate = getQuestionUserRelate(userId, questionNum, type);
            // Example: for the list [1, 2] where only question 1 is already linked, question 1
            // gets one update and question 2 one create, and the method returns the sum of both
            // counts.
            if (userRelate != null) {
                userRelate.setUpdateTime(new Date());
                count = update(userRelate);
            } else {
                count = create(TkQuestionUserRelate.builder()
                        .userId(userId).questionNumber(questionNum).type(type).build());
            }
            result.addAndGet(count);
        });

        return result.get();
    }

}
