/*
 * Stores and reads, per exam paper, which question numbers are required and which belong to an
 * elective group. Saving soft-deletes every existing row of the paper and then inserts one fresh
 * row per submitted structure entry. Entries that share the same non-blank elective value are
 * given one common generated group number. Reading returns the paper's rows not marked deleted,
 * keyed by question number.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.commons.enums.ElectiveRequired;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.mapper.ExamStructureElectiveRequiredMapper;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;
import com.syrirel.teach.service.ExamStructureElectiveRequiredService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 试卷考试结构表(选或必选) 服务实现类
 * </p>
 *
 */

@Service
public class ExamStructureElectiveRequiredServiceImpl extends MPJBaseServiceImpl<ExamStructureElectiveRequiredMapper, ExamStructureElectiveRequiredBiz> implements ExamStructureElectiveRequiredService {


    @Override
    public Map<Integer, ExamStructureElectiveRequiredBiz> listExamStructureElectiveRequired(Long paperId) {
        // Only question number, elective/required code and elective value are selected, so the
        // other fields of the returned objects stay unset; rows whose delete flag is true are left
        // out.
        List<ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizs = this.list(new LambdaQueryWrapper<ExamStructureElectiveRequiredBiz>().
                select(ExamStructureElectiveRequiredBiz::getQuestionNo, ExamStructureElectiveRequiredBiz::getElectiveOrRequired,
                        ExamStructureElectiveRequiredBiz::getElectiveValue)
                .eq(ExamStructureElectiveRequiredBiz::getPaperId, paperId).eq(ExamStructureElectiveRequiredBiz::getDelFlag, false).orderByAsc(ExamStructureElectiveRequiredBiz::getQuestionNo));
        // Collectors.toMap throws IllegalStateException if two live rows of the paper share a
        // question number.
        return examStructureElectiveRequiredBizs.stream().collect(Collectors.toMap(ExamStructureElectiveRequiredBiz::getQuestionNo, every -> every));
    }

    @Override
    public void saveExamStructureElectiveRequired(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq) {
        // Marks every current row of the paper deleted before the loop inserts the new ones, so a
        // save replaces the structure instead of adding to it.
        this.update(new LambdaUpdateWrapper<ExamStructureElectiveRequiredBiz>().set(ExamStructureElectiveRequiredBiz::getDelFlag, true)
                .eq(ExamStructureElectiveRequiredBiz::getPaperId, saveOrUpdateExamPaperStructureReq.getPaperId()));


        // Gives each distinct elective value string one generated number; the merge function keeps
        // the first, so three entries all valued "A" share a single id.
        Map<String, Long> electiveValueMap = saveOrUpdateExamPaperStructureReq.getExamPaperStructures().stream()
                .collect(Collectors.toMap(SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getElectiveValue, every -> SnowFlakeIDGenerator.nextNumber(),(oldValue, newValue) -> oldValue));
        ExamStructureElectiveRequiredBiz examStructureElectiveRequiredBiz = null;
        for (int i = 0; i < saveOrUpdateExamPaperStructureReq.getExamPaperStructures().size(); i++) {
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructuresDTO = saveOrUpdateExamPaperStructureReq.getExamPaperStructures().get(i);
            examStructureElectiveRequiredBiz = new ExamStructureElectiveRequiredBiz();
            examStructureElectiveRequiredBiz.setDelFlag(false);
            examStructureElectiveRequiredBiz.setPaperId(saveOrUpdateExamPaperStructureReq.getPaperId());
            examStructureElectiveRequiredBiz.setQuestionNo(examPaperStructuresDTO.getQuestionNo());
            // Every row starts as required and becomes elective only if its entry carries a
            // non-blank elective value.
            examStructureElectiveRequiredBiz.setElectiveOrRequired(ElectiveRequired.REQUIRED.getCode());
            if (StringUtils.isNotBlank(examPaperStructuresDTO.getElectiveValue())) {
                examStructureElectiveRequiredBiz.setElectiveOrRequired(ElectiveRequired.ELECTIVE.getCode());
                // Stores the shared group number as its decimal string, e.g. questions 3 and 4
                // both valued "A" receive the same string and so form one elective group.
                examStructureElectiveRequiredBiz.setElectiveValue(electiveValueMap.get(examPaperStructuresDTO.getElectiveValue()) + "");
            }
            // One insert per entry, each with its own new entity object.
            this.save(examStructureElectiveRequiredBiz);
        }
    }
}
