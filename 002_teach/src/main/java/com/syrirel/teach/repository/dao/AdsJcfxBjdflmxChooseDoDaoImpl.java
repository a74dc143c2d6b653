package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxBjdflmxChooseDoMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmxChooseDo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBjdflmxChooseDoDaoImpl {

    @Resource
    private AdsJcfxBjdflmxChooseDoMapper mapper;

    public List<AdsJcfxBjdflmxChooseDo> querySelectedQuestion(String schoolCode, Long examId, List<Object> list, String subjectCode) {
        return mapper.selectList(new QueryWrapper<AdsJcfxBjdflmxChooseDo>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode));
    }
}
