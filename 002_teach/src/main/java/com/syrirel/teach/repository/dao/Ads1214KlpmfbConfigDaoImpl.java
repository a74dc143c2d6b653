/*
 * Reads Ads1214KlpmfbConfig rows through the injected MyBatis-Plus mapper, filtered by school and
 * exam.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.Ads1214KlpmfbConfigMapper;
import com.syrirel.teach.repository.model.auto.Ads1214KlpmfbConfig;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class Ads1214KlpmfbConfigDaoImpl {

    @Resource
    private Ads1214KlpmfbConfigMapper mapper;

    /**
     * Each argument adds its equality clause only when it is non-null, so a null schoolCode or
     * examId drops that filter. When both are null, every row in the table comes back.
     */
    public List<Ads1214KlpmfbConfig> queryBySchoolExam(String schoolCode, Long examId) {
        return mapper.selectList(new QueryWrapper<Ads1214KlpmfbConfig>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId));
    }
}
