/*
 * Records which regions an exam paper applies to. Each region id is resolved against the full
 * region list fetched through AreaService and stored as province, city and district columns.
 * saveExamPaperApplicableArea removes the paper's old rows, loads the region list, queues one
 * insert per requested id in a batch session and commits once at the end. Any early return or
 * exception before that commit leaves the queued statements uncommitted.
 * listExamPaperApplicableArea reads the stored rows back through the injected mapper, outside any
 * batch session.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcAreaVo;
import com.syrirel.teach.repository.mapper.biz.ExamPaperApplicableAreaBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperApplicableAreaExample;
import com.syrirel.teach.repository.model.biz.ExamPaperApplicableAreaBiz;
import com.syrirel.teach.service.AreaService;
import com.syrirel.teach.service.ExamPaperApplicableAreaService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 试卷适用区域服务实现
 */
@Service
public class ExamPaperApplicableAreaServiceImpl implements ExamPaperApplicableAreaService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperApplicableAreaServiceImpl.class);
    
    @Autowired
    private ExamPaperApplicableAreaBizMapper examPaperApplicableAreaBizMapper;
    
    @Autowired
    private AreaService areaService;

    /**
     * Used only to reach the session factory, so that saves can open their own batch-mode session
     * with manual commit.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;
    
    /**
     * 保存试卷适用区域映射关系
     * @param paperId - 试卷ID
     * @param areaIdList - 区域ID列表
     * @return RestResponse -  最顶层接口vo
     */
    @Override
    public RestResponse saveExamPaperApplicableArea(Long paperId, List<Long> areaIdList) {
        // A null list is treated as empty. The old rows are then still deleted and the save
        // commits with nothing inserted.
        areaIdList = Optional.ofNullable(areaIdList).orElse(new ArrayList<>());
        //批量插入数据
        try (SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false)) {
        // This mapper comes from the batch session, so its delete and inserts are queued and sent
        // only on flush or commit, not through the injected mapper.
        ExamPaperApplicableAreaBizMapper areaBizMapper = sqlSession.getMapper(ExamPaperApplicableAreaBizMapper.class);
        //物理删除
        ExamPaperApplicableAreaExample example = new ExamPaperApplicableAreaExample();
        example.createCriteria()
                .andPaperIdEqualTo(paperId);
        // The delete goes first so the inserts below fully replace the paper's region set instead
        // of adding to it.
        areaBizMapper.deleteByExample(example);

        //调用UC的接口使用全量的数据
        RestResponse<List<UcAreaVo>> restResponse = areaService.listArea(null);
        // Returning here skips the commit, so the queued delete is not committed and the paper
        // keeps its old regions.
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        // Indexes the full region list by id so that parent and grandparent lookups in the loop
        // are map reads. Collectors.toMap throws if two regions share an id.
        Map<Long, UcAreaVo> ucAreaVoMap = restResponse.getData().stream().collect(Collectors.toMap(UcAreaVo::getId, v -> v));

        // Ids are not de-duplicated, so a repeated id in the list inserts the same row twice.
        for (Long areaId : areaIdList) {
            ExamPaperApplicableAreaBiz examPaperApplicableAreaBiz = new ExamPaperApplicableAreaBiz();
            examPaperApplicableAreaBiz.setPaperId(paperId);
            // 如果areaId对应的数据不存在，中断操作
            Optional.ofNullable(ucAreaVoMap.get(areaId)).map(ucAreaVo -> {
                Optional.ofNullable(ucAreaVo.getParentId()).map(parentId -> {
                    UcAreaVo parentAreaVo = ucAreaVoMap.get(parentId);
                    // Only three levels are looked at. A parent with its own parent makes this
                    // region a district, and the grandparent's id must then be present in the map.
                    Optional.ofNullable(parentAreaVo.getParentId()).map(grandParentId -> {
                        UcAreaVo grandParentAreaVo = ucAreaVoMap.get(grandParentId);
                        //如果祖父节点数据为空，异常
                        if (grandParentAreaVo == null) {
                            log.error("存在区县的id，但是未获取到，上一级参数：{}", JSONObject.toJSONString(parentAreaVo));
                            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_DISTINCT_COUNTY_ID_ERROR);
                        }
                        //第三种市名和区县名是有值的
                        examPaperApplicableAreaBiz.setProvinceId(grandParentAreaVo.getId());
                        examPaperApplicableAreaBiz.setProvinceName(grandParentAreaVo.getName());
                        examPaperApplicableAreaBiz.setCityId(parentAreaVo.getId());
                        examPaperApplicableAreaBiz.setCityName(parentAreaVo.getName());
                        examPaperApplicableAreaBiz.setDistrictCountyId(ucAreaVo.getId());
                        examPaperApplicableAreaBiz.setDistrictCountyName(ucAreaVo.getName());
                        return examPaperApplicableAreaBiz;
                    }).orElseGet(() -> {
                        //祖父节点没有的话第二种情况，省名和市名有值
                        examPaperApplicableAreaBiz.setProvinceId(parentAreaVo.getId());
                        examPaperApplicableAreaBiz.setProvinceName(parentAreaVo.getName());
                        examPaperApplicableAreaBiz.setCityId(ucAreaVo.getId());
                        examPaperApplicableAreaBiz.setCityName(ucAreaVo.getName());
                        return examPaperApplicableAreaBiz;
                    });
                    return examPaperApplicableAreaBiz;
                }).orElseGet(() -> {
                    //第一种状态，只有省名字有值
                    examPaperApplicableAreaBiz.setProvinceId(ucAreaVo.getId());
                    examPaperApplicableAreaBiz.setProvinceName(ucAreaVo.getName());
                    return examPaperApplicableAreaBiz;
                });
                return examPaperApplicableAreaBiz;
            }).orElseThrow(() -> BusinessException.of(PaperLibraryErrorCode.BUSINESS_AREA_ID_ERROR));
            // Each row is queued in the batch, and nothing reaches the database until the commit
            // below.
            areaBizMapper.insert(examPaperApplicableAreaBiz);
        }
        // A single commit covers the delete and every insert. An exception from the loop skips it,
        // and try-with-resources then closes the session.
        sqlSession.commit();
        }
        return RestResponse.RES_SUCCESS;
    }
    
    /**
     * Returns every stored row for the paper, with no ordering set on the query.
     */
    @Override
    public List<ExamPaperApplicableAreaBiz> listExamPaperApplicableArea(Long paperId) {
        ExamPaperApplicableAreaExample example = new ExamPaperApplicableAreaExample();
        example.createCriteria()
                .andPaperIdEqualTo(paperId);
        return examPaperApplicableAreaBizMapper.selectByExample(example);
    }
    
    

}
