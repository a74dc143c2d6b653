/*
 * Lists, counts, claims and bulk-creates draw records that tie an exam paper to the user who takes
 * it. Listing and counting rewrite the caller's DTO in place with the current user's id or school
 * id, chosen by the requested draw status. They also copy the id-or-name search text into the
 * paper-name field before calling the mapper. Claiming rejects a record that is already taken,
 * then stamps it with the current user and time under a cache lock.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.DrawEnum;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamKemuDrawBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperTypeBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperTypeExample;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.dto.ExamKemuDrawDTO;
import com.syrirel.teach.service.DrawService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.UserInfoService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DrawServiceImpl implements DrawService {
    @Autowired
    private ExamKemuDrawBizMapper examKemuDrawBizMapper;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private ExamPaperTypeBizMapper examPaperTypeBizMapper;

    @Autowired
    private ExamPaperService examPaperService;

    @Override
    public List<ExamKemuDrawDTO> listNoDraw(ExamKemuDrawDTO examKemuDrawDTO) {
        UserInfoVO user = userInfoService.getUserInfo();
        // A DRAWED request is filtered to the current user. Any other status value is normalised
        // to UN_DRAW. The school id is set in both cases.
        if (examKemuDrawDTO.getDrawStatus().longValue() == DrawEnum.DRAWED.getOpType().longValue()) {
            //已领取
            examKemuDrawDTO.setUserCode(user.getUserId());
            examKemuDrawDTO.setDrawStatus(DrawEnum.DRAWED.getOpType());
        } else {
            //未领取
            examKemuDrawDTO.setDrawStatus(DrawEnum.UN_DRAW.getOpType());
        }
        examKemuDrawDTO.setSchoolId(user.getSchoolId());
        //名称和id
        examKemuDrawDTO.setExamPaperName(examKemuDrawDTO.getIdOrPaperName());
        List<ExamKemuDrawDTO> dtos = examKemuDrawBizMapper.listDraw(examKemuDrawDTO);
        ExamPaperBiz examPaperBiz = null;
        // The recommend-question flag is read from the paper of each row. An empty result skips
        // this lookup.
        for (ExamKemuDrawDTO kemuDrawDTO : dtos) {
            // Each row costs two more queries, one paper lookup and one type lookup, so 20 rows
            // make 40 queries. The paper lookup reads only the recommend_question column. If no
            // paper is found, the row's flag is left as it came from the mapper.
            examPaperBiz = examPaperService.dynamicColumnsfindByPaperId(kemuDrawDTO.getExamPaperId(), Arrays.asList("recommend_question"));
            if (examPaperBiz != null) {
                kemuDrawDTO.setRecommendQuestion(examPaperBiz.getRecommendQuestion() ? (byte) 1 : (byte) 0);
            }
            // The pager is cleared on every returned row.
            kemuDrawDTO.setPager(null);
            ExamPaperTypeExample examPaperTypeExample = new ExamPaperTypeExample();
            ExamPaperTypeExample.Criteria criteria = examPaperTypeExample.createCriteria();
            criteria.andPaperIdEqualTo(kemuDrawDTO.getExamPaperId());
            criteria.andDelFlagEqualTo(false);
            // Only the paper's non-deleted types are attached.
            kemuDrawDTO.setExamTypes(examPaperTypeBizMapper.examPaperTypeBizsByPaperId(examPaperTypeExample));
        }
        return dtos;
    }

    @Override
    public int countDraw(ExamKemuDrawDTO examKemuDrawDTO) {
        UserInfoVO user = userInfoService.getUserInfo();
        // Unlike the listing method, only the unclaimed case sets the school id. Any status other
        // than UN_DRAW is counted as claimed by the current user.
        if (examKemuDrawDTO.getDrawStatus().longValue() == DrawEnum.UN_DRAW.getOpType().longValue()) {
            examKemuDrawDTO.setSchoolId(user.getSchoolId());
        } else {
            examKemuDrawDTO.setUserCode(user.getUserId());
            examKemuDrawDTO.setDrawStatus(DrawEnum.DRAWED.getOpType());
        }
        examKemuDrawDTO.setExamPaperName(examKemuDrawDTO.getIdOrPaperName());
        return examKemuDrawBizMapper.countList(examKemuDrawDTO);
    }

    @Override
    @XunkaoCacheLock(type = CacheEnum.DRAW_EXAM_PAPER, userId = "#receivedExamPaper", paperId = "#drawId")
    public int saveDrawXueke(Long drawId) {
        ExamKemuDrawBiz examKemuDrawBiz = examKemuDrawBizMapper.getExamPaperStructureByDrawId(drawId);
        //如果已经领取或者已经存在 则抛出异常
        if (examKemuDrawBiz.getDrawStatus().longValue() == 1L || examKemuDrawBiz.getUserCode() != null) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_TAGGING_RECEIVED);
        }
        UserInfoVO user = userInfoService.getUserInfo();
        examKemuDrawBiz.setUserCode(user.getUserId());
        examKemuDrawBiz.setUserName(user.getName());
        examKemuDrawBiz.setDrawTime(new Date());
        // The id is set to drawId so the update targets this record. The mapper's update count is
        // returned.
        examKemuDrawBiz.setId(drawId);
        return examKemuDrawBizMapper.updateDrawStatus(examKemuDrawBiz);
    }

    @Override
    public int saveList(Long paperId) {
        // The draw rows for the paper are created by the mapper in one insert, and its row count
        // is returned.
        return examKemuDrawBizMapper.insertListDraw(paperId);
    }
}
