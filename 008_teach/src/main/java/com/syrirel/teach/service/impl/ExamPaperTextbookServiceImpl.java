/*
 * Builds the textbook list for one exam paper from its live textbook rows, where each row pairs a
 * textbook with one volume. Rows are grouped by textbook code into one view object per textbook,
 * which carries that textbook's volumes.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperTextbookMapper;
import com.syrirel.teach.model.vo.TextbookVO;
import com.syrirel.teach.repository.model.biz.ExamPaperTextbookBiz;
import com.syrirel.teach.service.ExamPaperTextbookService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class ExamPaperTextbookServiceImpl extends MPJBaseServiceImpl<ExamPaperTextbookMapper, ExamPaperTextbookBiz> implements ExamPaperTextbookService {
    private static final Logger log = LoggerFactory.getLogger(ExamPaperTextbookServiceImpl.class);


    @Override
    public List<TextbookVO> listExamPaperTextbooks(Long paperId) {
        List<ExamPaperTextbookBiz> examPaperTextbookBizs = list(new LambdaQueryWrapper<ExamPaperTextbookBiz>()
                .eq(ExamPaperTextbookBiz::getPaperId,paperId)
                .eq(ExamPaperTextbookBiz::getDelFlag,false));
        // Rows with a blank volume code are dropped before grouping, so a textbook whose rows all
        // lack a volume code is left out entirely. LinkedHashMap keeps textbooks in the order of
        // their first row. For example, rows (T1,V1), (T2,V3), (T1,V2) give T1 with volumes V1 and
        // V2, then T2 with V3.
        Map<String, List<ExamPaperTextbookBiz>> textbookCodeVolumesMap = examPaperTextbookBizs.stream().filter(examPaperTextbookBiz -> StringUtils.isNotBlank(examPaperTextbookBiz.getVolumeCode())).collect(Collectors.groupingBy(ExamPaperTextbookBiz::getTextbookCode, LinkedHashMap::new,Collectors.toList()));
        List<TextbookVO> paperTextbooksDTOS = new ArrayList<>();
        for (Map.Entry<String, List<ExamPaperTextbookBiz>> entry : textbookCodeVolumesMap.entrySet()) {
            TextbookVO paperTextbooksDTO = new TextbookVO();
            List<ExamPaperTextbookBiz> examPaperTextbookBizList = entry.getValue();
            // Textbook name and subject come from the group's first row; a group built by
            // groupingBy always holds at least one row.
            ExamPaperTextbookBiz examPaperTextbookBiz = examPaperTextbookBizList.get(0);
            paperTextbooksDTO.setTextbookName(examPaperTextbookBiz.getTextbookName());
            paperTextbooksDTO.setTextbookCode(entry.getKey());
            if(!CollectionUtils.isEmpty(examPaperTextbookBizList)){
                // Volumes keep the query's row order, one volume per row, so a volume stored twice
                // appears twice.
                paperTextbooksDTO.setVolumes(examPaperTextbookBizList.stream().map(examPaperTextbookBiz1 -> {
                    TextbookVO.VolumeDTO volumeDTO = new TextbookVO.VolumeDTO();
                    volumeDTO.setVolumeName(examPaperTextbookBiz1.getVolumeName());
                    volumeDTO.setVolumeCode(examPaperTextbookBiz1.getVolumeCode());
                    return volumeDTO;
                }).collect(Collectors.toList()));
            }
            paperTextbooksDTO.setSubjectCode(examPaperTextbookBiz.getSubjectCode());
            paperTextbooksDTO.setSubjectName(examPaperTextbookBiz.getSubjectName());
            paperTextbooksDTOS.add(paperTextbooksDTO);
        }
        return paperTextbooksDTOS;
    }

}
