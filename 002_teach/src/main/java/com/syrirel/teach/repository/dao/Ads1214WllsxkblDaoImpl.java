/*
 * Fetches Ads1214Wllsxkbl rows for a school and an exam through the injected MyBatis-Plus mapper.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.Ads1214WllsxkblMapper;
import com.syrirel.teach.repository.model.auto.Ads1214Wllsxkbl;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class Ads1214WllsxkblDaoImpl {

    @Resource
    private Ads1214WllsxkblMapper mapper;

    /**
     * Each filter is applied only for a non-null argument. For example, passing only examId
     * returns that exam's rows for every school.
     */
    public List<Ads1214Wllsxkbl> queryBySchoolAndExam(String schoolCode, Long examId) {
        return mapper.selectList(new QueryWrapper<Ads1214Wllsxkbl>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId));
    }
}
