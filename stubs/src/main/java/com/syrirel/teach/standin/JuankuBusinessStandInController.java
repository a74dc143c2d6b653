package com.syrirel.teach.standin;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.model.request.SaveExamPaperTextbooksReq;
import com.syrirel.teach.model.vo.AreaVO;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperTextbookBiz;
import com.syrirel.teach.service.ExamPaperFileService;
import com.syrirel.teach.service.ExamPaperTextbookService;
import com.syrirel.teach.service.UserInfoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the /v1 calls that the exam-paper entry makes to juanku-business (012 ExamPaperFileFeignV2,
 * ExamPaperApplicableAreaFeign, ExamPaperTextbookFeign). It writes the tables that 008 reads: the uploaded
 * files (exam_paper_file rows, written by the upload) are bound to the paper, the paper's textbooks are
 * replaced in exam_paper_textbook, and the applicable area ids are kept in exam_paper_applicable_area.
 */
@RestController
public class JuankuBusinessStandInController {

    @Autowired
    private ExamPaperFileService examPaperFileService;
    @Autowired
    private ExamPaperTextbookService examPaperTextbookService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The paper keeps exactly the given files: its other files are deleted, the given ones not bound yet are
     * bound to it. The first file (by type) must be the original paper, and a file of another paper is refused.
     */
    @PutMapping("/v1/examPaperFiles/{paperId}")
    @Transactional
    public RestResponse saveExamPaperFile(@PathVariable("paperId") Long paperId, @RequestBody List<Long> fileIds) {
        if (fileIds == null || fileIds.isEmpty()) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PAPER_FILE_EMPTY);
        }
        UserInfoV2VO user = userInfoService.getUserInfoV2();
        List<ExamPaperFileBiz> files = examPaperFileService.list(new LambdaQueryWrapper<ExamPaperFileBiz>()
                .in(ExamPaperFileBiz::getFileId, fileIds).eq(ExamPaperFileBiz::getDelFlag, false).orderByAsc(ExamPaperFileBiz::getFileType));
        if (files.isEmpty() || files.get(0).getFileType() != 1) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_FILE_NOT_UPLOAD);
        }
        if (files.stream().anyMatch(file -> file.getPaperId() != null && !file.getPaperId().equals(paperId))) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_FILE_UPLOAD_SAVE_ERROR);
        }
        examPaperFileService.update(new LambdaUpdateWrapper<ExamPaperFileBiz>()
                .set(ExamPaperFileBiz::getDelFlag, true).set(ExamPaperFileBiz::getGmtModified, new Date())
                .set(ExamPaperFileBiz::getUpdateUser, user.getUserId()).set(ExamPaperFileBiz::getUpdateName, user.getName())
                .eq(ExamPaperFileBiz::getPaperId, paperId).eq(ExamPaperFileBiz::getDelFlag, false).notIn(ExamPaperFileBiz::getFileId, fileIds));
        examPaperFileService.update(new LambdaUpdateWrapper<ExamPaperFileBiz>()
                .set(ExamPaperFileBiz::getPaperId, paperId).set(ExamPaperFileBiz::getGmtModified, new Date())
                .set(ExamPaperFileBiz::getUpdateUser, user.getUserId()).set(ExamPaperFileBiz::getUpdateName, user.getName())
                .in(ExamPaperFileBiz::getFileId, fileIds).isNull(ExamPaperFileBiz::getPaperId));
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    @PostMapping("/v1/examPaperApplicableAreas/{paperId}")
    @Transactional
    public RestResponse saveExamPaperApplicableArea(@PathVariable("paperId") Long paperId, @RequestBody List<Long> areas) {
        jdbcTemplate.update("DELETE FROM exam_paper_applicable_area WHERE paper_id = ?", paperId);
        areas.forEach(areaId -> jdbcTemplate.update("INSERT INTO exam_paper_applicable_area (paper_id, area_id) VALUES (?, ?)", paperId, areaId));
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    @GetMapping("/v1/openApi/examPaperApplicableAreas/{paperId}")
    public List<AreaVO> getExamArea(@PathVariable("paperId") Long paperId) {
        return jdbcTemplate.query("SELECT area_id FROM exam_paper_applicable_area WHERE paper_id = ? ORDER BY area_id", (rs, i) -> {
            AreaVO area = new AreaVO();
            area.setId(rs.getLong(1));
            return area;
        }, paperId);
    }

    /**
     * The paper's textbooks are replaced by one row per given volume (or per textbook, when it names no volume).
     */
    @PostMapping("/v1/examPaperTextbooks")
    @Transactional
    public RestResponse saveExamPaperTextbooks(@RequestBody SaveExamPaperTextbooksReq request) {
        UserInfoV2VO user = userInfoService.getUserInfoV2();
        examPaperTextbookService.update(new LambdaUpdateWrapper<ExamPaperTextbookBiz>()
                .set(ExamPaperTextbookBiz::getDelFlag, true).set(ExamPaperTextbookBiz::getGmtModified, new Date())
                .eq(ExamPaperTextbookBiz::getPaperId, request.getPaperId()).eq(ExamPaperTextbookBiz::getDelFlag, false));
        List<ExamPaperTextbookBiz> rows = new ArrayList<>();
        if (request.getPaperTextbooks() != null) {
            for (PaperTextbooksDTO textbook : request.getPaperTextbooks()) {
                List<PaperTextbooksDTO.VolumeCodeDTO> volumes = textbook.getVolumeCodes() == null || textbook.getVolumeCodes().isEmpty()
                        ? Collections.singletonList(new PaperTextbooksDTO.VolumeCodeDTO()) : textbook.getVolumeCodes();
                for (PaperTextbooksDTO.VolumeCodeDTO volume : volumes) {
                    ExamPaperTextbookBiz row = new ExamPaperTextbookBiz();
                    row.setPaperId(request.getPaperId());
                    row.setSubjectCode(textbook.getSubjectCode());
                    row.setTextbookCode(textbook.getTextbookCode());
                    row.setVolumeCode(volume.getVolumeCode());
                    row.setDelFlag(false);
                    row.setGmtCreate(new Date());
                    row.setCreateUser(user.getUserId());
                    row.setCreateName(user.getName());
                    rows.add(row);
                }
            }
        }
        examPaperTextbookService.saveBatch(rows);
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }
}
