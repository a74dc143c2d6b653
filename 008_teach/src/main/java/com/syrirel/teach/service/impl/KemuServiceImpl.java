/*
 * Builds, from every kemu row, a list grouped by xueduan code in which each kemu carries its
 * linked subjects. Subject links are read in one query for all kemu codes and grouped by kemu
 * code. Subject names come from the map the caller passes in.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.KemuMapper;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.repository.model.biz.KemuBiz;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;
import com.syrirel.teach.service.KemuService;
import com.syrirel.teach.service.KemuSubjectService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 科目类型表 服务实现类
 * </p>
 *
 */
@Service
public class KemuServiceImpl extends MPJBaseServiceImpl<KemuMapper, KemuBiz> implements KemuService {

    @Autowired
    private KemuSubjectService kemuSubjectService;

    @Override
    public List<SectionGradeSubjectExamTypeVO> listKemuBiz(Map<Long, String> subjectMap) {
        // Reads the whole kemu table; the early return for an empty table also keeps the IN query
        // below from getting an empty list.
        List<KemuBiz> kemuBizs = this.list();
        if (kemuBizs.size() == 0){
            return new ArrayList<>();
        }
        Map<String, List<KemuBiz>> xueduanCodeMap = kemuBizs.stream().collect(Collectors.groupingBy(KemuBiz::getXueduanCode));

        List<KemuSubjectBiz> kemuSubjectBizs = kemuSubjectService.list(new LambdaQueryWrapper<KemuSubjectBiz>()
                .in(KemuSubjectBiz::getKemuCode, kemuBizs.stream().map(KemuBiz::getKemuCode).collect(Collectors.toList())));
        // Groups the link rows by kemu code so each kemu can look up its subjects.
        Map<String, List<KemuSubjectBiz>> kemuCodeSubjectsMap = kemuSubjectBizs.stream().collect(Collectors.groupingBy(KemuSubjectBiz::getKemuCode));

        List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = new ArrayList<>();
        xueduanCodeMap.forEach((xueduanCode, kemuBizList) -> {
            // One entry per xueduan group, in the iteration order of the groupingBy map.
            // isCreatePaper is always set to 0 here. Subject codes are parsed with Long.valueOf to
            // look up names in subjectMap, giving null for a missing code; a kemu with no link
            // rows gets an empty subject list.
            sectionGradeSubjectExamTypeVOs.add(SectionGradeSubjectExamTypeVO.builder().xueduanCode(xueduanCode).
                    kemus(kemuBizList.stream().map(kemuBiz -> SectionGradeSubjectExamTypeVO.KemusDTO.builder().kemuCode(kemuBiz.getKemuCode()).
                            kemuName(kemuBiz.getKemuName()).isCreatePaper((byte)0).
                            subjects(Optional.ofNullable(kemuCodeSubjectsMap.get(kemuBiz.getKemuCode())).
                                    map(kemuSubjectBizs1 -> kemuSubjectBizs1.stream().map(kemuSubjectBiz -> SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.builder().
                                            subjectCode(kemuSubjectBiz.getSubjectCode()).subjectName(subjectMap.get(Long.valueOf((kemuSubjectBiz.getSubjectCode())))).build()).
                                            collect(Collectors.toList())).orElse(new ArrayList<>())).build()).collect(Collectors.toList())).build());
        });

        return sectionGradeSubjectExamTypeVOs;
    }
}
