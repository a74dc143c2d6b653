package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsStudentListMapper;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.biz.StudentSingleScoreParam;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsStudentListDaoImpl {

    @Resource
    private AdsStudentListMapper mapper;

    public List<AdsStudentList> queryStudentSingleScore(StudentSingleScoreParam studentSingleScoreParam) {
        return mapper.selectList(new QueryWrapper<AdsStudentList>());
    }
}
