/*
 * Fetches Ads1214Klpmfb rows for a school and an exam through the injected MyBatis-Plus mapper.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.Ads1214KlpmfbMapper;
import com.syrirel.teach.repository.model.auto.Ads1214Klpmfb;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class Ads1214KlpmfbDaoImpl {

    @Resource
    private Ads1214KlpmfbMapper mapper;

    /**
     * A null schoolCode or examId skips that condition. With both null, the wrapper adds no WHERE
     * filter and the whole table is returned.
     */
    public List<Ads1214Klpmfb> queryBySchoolAndExam(String schoolCode, Long examId) {
        return mapper.selectList(new QueryWrapper<Ads1214Klpmfb>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId));
    }
}
