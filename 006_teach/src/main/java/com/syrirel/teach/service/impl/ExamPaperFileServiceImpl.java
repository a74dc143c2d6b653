/*
 * Manages exam paper files whose metadata is kept in the database and whose content is kept in
 * object storage under a generated name. uploadPaperFile records a file that has no paper yet,
 * pushes its stream to storage and returns the generated id. saveExamPaperFile later binds those
 * ids to a paper in a batch session and soft-deletes the paper's files that were left out. The
 * download paths select non-deleted rows and turn them into value objects that carry open storage
 * streams and display names prefixed by file type. On success these streams are handed to the
 * caller open.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.FileType;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.OSSUtils;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.model.vo.ExamPaperFileUploadVO;
import com.syrirel.teach.model.vo.ExamPaperFileVO;
import com.syrirel.teach.model.vo.RelatedExamPaperListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperFileBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperFileExample;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.service.ExamPaperFileService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.UserInfoService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for exam paper file records and the stored content behind them.
 */
@Service
public class ExamPaperFileServiceImpl implements ExamPaperFileService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperFileServiceImpl.class);
    
    @Autowired
    private ExamPaperFileBizMapper examPaperFileBizMapper;
    
    /**
     * Used both to upload file content and to open read streams by stored object name.
     */
    @Autowired
    private OSSUtils ossUtils;
    
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    /**
     * Used only to look up paper names when building the batch download map.
     */
    @Autowired
    private ExamPaperService examPaperService;
    
    /**
     * 上传单个文件
     *
     * @param inputStream - 文件流
     * @param fileName    - 文件名
     * @param fileType    - 文件类型 例如：原卷
     * @return - 返回试卷文件id
     */
    @Override
    public RestResponse<ExamPaperFileUploadVO> uploadPaperFile(InputStream inputStream, String fileName, Byte fileType) {
        //生成ossFileName
        long snowflakeID = SnowFlakeIDGenerator.nextNumber();
        // Used only for the timing log below. The elapsed milliseconds are divided by 1000.0 and
        // rounded, so the log shows whole seconds.
        long startTime = System.currentTimeMillis();
        //先存储到数据库中
        ExamPaperFileBiz examPaperFileBiz = new ExamPaperFileBiz();
        examPaperFileBiz.setFileName(fileName);
        // The same generated number serves as the file id and as the stored object name with a
        // .zip suffix, so the row can always locate its content.
        examPaperFileBiz.setOssFileName(snowflakeID+".zip");
        examPaperFileBiz.setGmtCreate(new Date());
        UserInfoVO userInfo = userInfoService.getUserInfo();
        examPaperFileBiz.setCreateUser(userInfo.getUserId());
        examPaperFileBiz.setCreateName(userInfo.getName());
        examPaperFileBiz.setGmtModified(new Date());
        examPaperFileBiz.setUpdateUser(userInfo.getUserId());
        examPaperFileBiz.setUpdateName(userInfo.getName());
        examPaperFileBiz.setDelFlag(false);
        examPaperFileBiz.setFileId(snowflakeID);
        // No paper id is set here; saveExamPaperFile fills it in once the paper is saved.
        examPaperFileBiz.setFileType(fileType);
        // The row is written before the upload. If the upload then fails, this method throws
        // without removing that row.
        int insertCount = examPaperFileBizMapper.insert(examPaperFileBiz);
        if (insertCount == 0) {
            log.error("试卷原卷表插入失败，请求:{}", JSONObject.toJSONString(examPaperFileBiz));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_FILE_INSERT_FAIL);
        }
        log.info("上传文件保存到数据库，耗时：{}", Math.round((System.currentTimeMillis() - startTime) / 1000.0));

        RestResponse restResponse = ossUtils.uploadFile(snowflakeID+".zip", inputStream);
        //上传失败则抛异常
        if (restResponse.getCode() != 0) {
            // The storage error code is mapped to this service's error code and thrown rather than
            // returned.
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        return RestResponse.success(ExamPaperFileUploadVO.builder()
                .paperFileId(examPaperFileBiz.getFileId())
                .build());
    }
    
    @Override
    public RestResponse<List<ExamPaperFileVO>> packageDownload(Long paperId) {
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        // Sorting by file type and then creation time fixes the order of files, and with it the
        // numbering of other files during conversion.
        examPaperFileExample.setOrderByClause("file_type asc,gmt_create asc");
        examPaperFileExample.createCriteria()
                .andPaperIdEqualTo(paperId)
                .andDelFlagEqualTo(false);
        //一个试卷可对应多个文件
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileBizMapper.selectByExample(examPaperFileExample);
        if (CollectionUtils.isEmpty(examPaperFileBizs)) {
            // A paper with no live files yields success with an empty list, and no storage calls
            // are made.
            return RestResponse.success(new ArrayList<>());
        }
        //封装成流的形式
        return examPaperFileBizToExamPaperFileVO(examPaperFileBizs);
    }
    
    /**
     * 保存文件
     * @param paperFileIds - 试卷文件id列表
     */
    @Override
    @Transactional
    public void saveExamPaperFile(List<Long> paperFileIds, Long paperId) {
        // An empty or null id list is rejected before any session is opened, so a paper can never
        // be saved with zero files.
        if (CollectionUtils.isEmpty(paperFileIds)) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_PAPER_FILE_EMPTY);
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        //批量更新数据
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        try {
        ExamPaperFileBizMapper examPaperFileBizMapper = sqlSession.getMapper(ExamPaperFileBizMapper.class);
        //查出之前试卷下文件全部逻辑删除
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        examPaperFileExample.createCriteria()
                .andPaperIdEqualTo(paperId)
                .andDelFlagEqualTo(false);
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileBizMapper.selectByExample(examPaperFileExample);
        //剔除本次保存的文件id，剩下的进行逻辑删除
        examPaperFileBizs.removeIf(s -> paperFileIds.contains(s.getFileId()));
        //逻辑删除
        for (ExamPaperFileBiz examPaperFileBiz : examPaperFileBizs) {
            examPaperFileBiz.setDelFlag(true);
            examPaperFileBiz.setGmtModified(new Date());
            examPaperFileBiz.setUpdateUser(userInfo.getUserId());
            examPaperFileBiz.setUpdateName(userInfo.getName());
            examPaperFileBizMapper.updateByPrimaryKeySelective(examPaperFileBiz);
        }
        // Clearing the criteria lets the same example object run the second, unrelated query.
        examPaperFileExample.clear();

        //更新考卷试卷id 先查出来
        examPaperFileExample.setOrderByClause("file_type asc");
        examPaperFileExample.createCriteria()
                .andFileIdIn(paperFileIds)
                .andDelFlagEqualTo(false);
        // Ids that match no live row are silently ignored. If none match, the list is empty, no
        // check fails, and the soft deletes are still committed.
        List<ExamPaperFileBiz> updateFileBizs = examPaperFileBizMapper.selectByExample(examPaperFileExample);
        for (int i = 0; i < updateFileBizs.size(); i++) {
            ExamPaperFileBiz updateFileBiz = updateFileBizs.get(i);
            //校验第一个必须是原卷
            if (i == 0 && !updateFileBiz.getFileType().equals(FileType.ORIGIN_FILE.getCode())) {
                throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_FILE_NOT_UPLOAD);
            }
            //paperId如果不为空并且与现在paperId不一致则抛异常
            if (updateFileBiz.getPaperId() != null && !updateFileBiz.getPaperId().equals(paperId)) {
                //抛异常`%s`符合拼接的格式
                PaperLibraryErrorCode errorCode = PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_FILE_UPLOAD_SAVE_ERROR;
                // The error message template is filled with the file name and its type
                // description, so the user sees which file already belongs to another paper.
                throw BusinessException.of(String.format(errorCode.getMsg(), updateFileBiz.getFileName(),FileType.getFileTypeDesc(updateFileBiz.getFileType())),errorCode);
            }
            //为空则补充试卷id
            if (updateFileBiz.getPaperId() == null) {
                updateFileBiz.setPaperId(paperId);
                updateFileBiz.setGmtModified(new Date());
                updateFileBiz.setUpdateUser(userInfo.getUserId());
                updateFileBiz.setUpdateName(userInfo.getName());
                examPaperFileBizMapper.updateByPrimaryKeySelective(updateFileBiz);
            }
        }
        // The soft deletes and paper bindings are committed together. Any exception above skips
        // this commit, and the finally block only closes the session.
        sqlSession.commit();
        } finally {
            sqlSession.close();
        }
    }
    
    @Override
    public String getFileName(Long fileId) {
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        examPaperFileExample.createCriteria()
                .andFileIdEqualTo(fileId)
                .andDelFlagEqualTo(false);
        ExamPaperFileBiz examPaperFileBiz = examPaperFileBizMapper.getExamPaperFile(examPaperFileExample);
        if (examPaperFileBiz == null) {
            // Null means the file id is unknown or the file has been soft-deleted.
            return null;
        }
        return examPaperFileBiz.getFileName();
    }
    
    /**
     * 获取试卷文件Map，key为试卷名称（重名时带序号），value为试卷文件流和名称
     *
     * @param paperIds - 试卷id列表
     * @return - 返回key为试卷名称，value为试卷文件集合的map
     */
    @Override
    public Map<String, List<ExamPaperFileVO>> getExamPaperFileMap(List<Long> paperIds) {
        if (CollectionUtils.isEmpty(paperIds)) {
            // A new empty map is returned for empty input, and no queries are made.
            return new HashMap<>();
        }
        //查询试卷名称
        List<RelatedExamPaperListVO> relatedExamPaperListVOs = examPaperService.listExamPaperNamesByPaperIds(paperIds);
        // A size mismatch triggers a search for the first requested id with no paper and throws
        // for it. Repeated ids that all exist cause a mismatch but throw nothing.
        if (paperIds.size() != relatedExamPaperListVOs.size()) {
            //校验不一致，则抛错
            List<Long> existPaperIds = relatedExamPaperListVOs.stream().map(RelatedExamPaperListVO::getPaperId).collect(Collectors.toList());
            paperIds.forEach(requestPaperId -> {
                if (!existPaperIds.contains(requestPaperId)) {
                    throw BusinessException.of("paperId："+ requestPaperId +" 的试卷不存在");
                }
            });
        }
        // Grouping by name shows which names are shared by more than one paper, and those names
        // get numbered keys below.
        Map<String, List<RelatedExamPaperListVO>> examPaperNameCountMap = relatedExamPaperListVOs.stream().collect(Collectors.groupingBy(RelatedExamPaperListVO::getExamPaperName));
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        examPaperFileExample.setOrderByClause("paper_id asc, file_type asc");
        examPaperFileExample.createCriteria()
                .andPaperIdIn(paperIds)
                .andDelFlagEqualTo(false);
        // Only these four columns are requested, which covers every field that the grouping and
        // the conversion read.
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileBizMapper.listExamPaperFileWithCustomColume(examPaperFileExample, Arrays.asList("file_name","oss_file_name","paper_id","file_type"));
        // The LinkedHashMap groups files per paper, and rows arrive ordered by paper and then by
        // type.
        LinkedHashMap<Long, List<ExamPaperFileBiz>> examPaperFilesMap = examPaperFileBizs.stream().collect(Collectors.groupingBy(ExamPaperFileBiz::getPaperId, LinkedHashMap::new, Collectors.toList()));
        //循环map，返回结果
        Map<String, List<ExamPaperFileVO>> map = new LinkedHashMap<>();
        // Holds the last number used for each shared name while the loop runs.
        Map<String, Integer> paperNameCount = new HashMap<>();
        StringBuilder examPaperName = new StringBuilder();
        // Keys are built in the order of the returned paper list. Example: two papers named 期中
        // become 期中（1） and 期中（2）, while a unique name is used as is.
        for (RelatedExamPaperListVO relatedExamPaperListVO : relatedExamPaperListVOs) {
            //重置
            examPaperName.setLength(0);
            //根据名称列表判断是否该返回（1），
            if (examPaperNameCountMap.get(relatedExamPaperListVO.getExamPaperName()).size() > 1) {
                //判断如果之前出过就在++，没有就设置
                examPaperName.append(Optional.ofNullable(paperNameCount.get(relatedExamPaperListVO.getExamPaperName()))
                        .map(nameCount -> {
                            paperNameCount.put(relatedExamPaperListVO.getExamPaperName(), ++nameCount);
                            return relatedExamPaperListVO.getExamPaperName()+"（"+nameCount+"）";
                        })
                        .orElseGet(() -> {
                            paperNameCount.put(relatedExamPaperListVO.getExamPaperName(), 1);
                            return new StringBuilder().append(relatedExamPaperListVO.getExamPaperName()).append("（").append(1).append("）").toString();
                        }));
            } else {
                examPaperName.append(relatedExamPaperListVO.getExamPaperName());
            }
            //试卷文件不为空则转换，否则跳过
            Optional.ofNullable(examPaperFilesMap.get(relatedExamPaperListVO.getPaperId())).ifPresent(
                    paperFileBizs -> {
                        RestResponse<List<ExamPaperFileVO>> restResponse = examPaperFileBizToExamPaperFileVO(paperFileBizs);
                        //获取文件失败则抛异常
                        if (restResponse.getCode() != 0) {
                            // The failed conversion has already closed its own streams, so only
                            // the streams collected for earlier papers are closed here before
                            // throwing.
                            map.values().forEach(this::closeStreams);
                            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
                        }
                        map.put(examPaperName.toString(), restResponse.getData());
                    }
            );

        }
        return map;
    }
    
    @Override
    public RestResponse<InputStream> getFileInputStream(Long fileId) {
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        examPaperFileExample.createCriteria()
                .andFileIdEqualTo(fileId)
                .andDelFlagEqualTo(false);
        ExamPaperFileBiz examPaperFileBiz = examPaperFileBizMapper.getExamPaperFile(examPaperFileExample);
        if (examPaperFileBiz == null) {
            // An unknown or soft-deleted id gives a failure response, and storage is not
            // contacted.
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_FILE_RECORD_NOT_EXISTS);
        }
        // The storage response is returned unchanged, including any failure code it carries.
        return ossUtils.getFileInputStream(examPaperFileBiz.getOssFileName());
    }
    
    @Override
    public List<ExamPaperFileBiz> listExamPaperFileBizByPaperId(Long paperId) {
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        // Same query as packageDownload, but it returns the rows without opening any storage
        // streams.
        examPaperFileExample.setOrderByClause("file_type asc,gmt_create asc");
        examPaperFileExample.createCriteria()
                .andPaperIdEqualTo(paperId)
                .andDelFlagEqualTo(false);
        //一个试卷可对应多个文件
        return examPaperFileBizMapper.selectByExample(examPaperFileExample);
    }

    @Override
    public Map<Long, List<ExamPaperFileBiz>> listExamPaperFileBizByPaperIds(List<Long> paperIds) {
        ExamPaperFileExample examPaperFileExample = new ExamPaperFileExample();
        examPaperFileExample.setOrderByClause("file_type asc,gmt_create asc");
        examPaperFileExample.createCriteria()
                .andPaperIdIn(paperIds)
                .andDelFlagEqualTo(false);
        //一个试卷可对应多个文件
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileBizMapper.selectByExample(examPaperFileExample);
        // Keys appear in the order in which each paper's first row comes in the type-and-time
        // ordering, not in the order of the requested ids.
        return examPaperFileBizs.stream().collect(Collectors.groupingBy(ExamPaperFileBiz::getPaperId, LinkedHashMap::new, Collectors.toList()));
    }

    /**
     * Opens one storage stream per row and builds a display name from the file type. A failure at
     * any row closes the streams opened so far and returns that failure.
     */
    private RestResponse<List<ExamPaperFileVO>> examPaperFileBizToExamPaperFileVO(List<ExamPaperFileBiz> examPaperFileBizs) {
        List<ExamPaperFileVO> examPaperFileVOs = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        //其他文件的序号
        int count = 1;
        for (ExamPaperFileBiz examPaperFileBiz : examPaperFileBizs) {
            //先查oss文件
            RestResponse<InputStream> fileInputStreamResp = ossUtils.getFileInputStream(examPaperFileBiz.getOssFileName());
            if (fileInputStreamResp.getCode() != 0) {
                closeStreams(examPaperFileVOs);
                return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(fileInputStreamResp.getCode()));
            }
            ExamPaperFileVO examPaperFileVO = new ExamPaperFileVO();
            //含（原卷）或（答案）的文件名不作处理
            examPaperFileVO.setInputStream(fileInputStreamResp.getData());
            // A name that already holds an original or answer tag is kept unchanged. It is never
            // prefixed again and does not consume an other-file number.
            if (examPaperFileBiz.getFileName().contains("（原卷）") || examPaperFileBiz.getFileName().contains("（答案）")) {
                examPaperFileVO.setFileName(examPaperFileBiz.getFileName());
                examPaperFileVOs.add(examPaperFileVO);
                continue;
            }
            //拼接原文件名 例如：（原卷）高考数学.pdf
            stringBuilder.setLength(0);
            //原卷
            if (examPaperFileBiz.getFileType().equals(FileType.ORIGIN_FILE.getCode())) {
                stringBuilder.append("（").append(FileType.ORIGIN_FILE.getDesc()).append("）").append(examPaperFileBiz.getFileName());
                examPaperFileVO.setFileName(stringBuilder.toString());
                examPaperFileVOs.add(examPaperFileVO);
            } else if (examPaperFileBiz.getFileType().equals(FileType.ANSWER_FILE.getCode())) {
                stringBuilder.append("（").append(FileType.ANSWER_FILE.getDesc()).append("）").append(examPaperFileBiz.getFileName());
                examPaperFileVO.setFileName(stringBuilder.toString());
                examPaperFileVOs.add(examPaperFileVO);
            } else if (examPaperFileBiz.getFileType().equals(FileType.OTHER_FILE.getCode())) {
                stringBuilder.append("（").append(FileType.OTHER_FILE.getDesc()).
                        append("_").append(count).append("）").
                        append(examPaperFileBiz.getFileName());
                count++;
                examPaperFileVO.setFileName(stringBuilder.toString());
                examPaperFileVOs.add(examPaperFileVO);
            }
        }
        return RestResponse.success(examPaperFileVOs);
    }

    /**
     * Skips null streams and only logs a stream that fails to close, so one failure does not stop
     * the rest from being closed.
     */
    private void closeStreams(List<ExamPaperFileVO> examPaperFileVOs) {
        for (ExamPaperFileVO examPaperFileVO : examPaperFileVOs) {
            if (examPaperFileVO.getInputStream() == null) {
                continue;
            }
            try {
                examPaperFileVO.getInputStream().close();
            } catch (IOException e) {
                log.warn("关闭文件流失败", e);
            }
        }
    }
    
}
