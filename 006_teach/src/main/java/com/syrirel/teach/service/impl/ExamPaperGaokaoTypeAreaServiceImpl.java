/*
 * Lists the areas that are set up for each gaokao exam type in one year, and looks up an exam
 * type's name by id. The listing reads the year's area rows, sorted, and groups them by exam type.
 * For each type it builds a tree with up to three levels: provinces at tree level 0, cities at
 * level 1 and districts or counties at level 2. One response entry is returned per type, in the
 * order the rows were sorted. The name lookup reads a single exam-type row by its primary key.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.ExamPaperGaokaoTypeAreaListVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperGaokaoTypeAreaBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperGaokaoTypeBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperGaokaoTypeAreaExample;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeAreaBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeBiz;
import com.syrirel.teach.service.ExamPaperGaokaoTypeAreaService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @DESCRIPTION: 高考省份选择
 */
@Service
public class ExamPaperGaokaoTypeAreaServiceImpl implements ExamPaperGaokaoTypeAreaService {

    @Autowired
    private ExamPaperGaokaoTypeAreaBizMapper examPaperGaokaoTypeAreaBizMapper;

    @Autowired
    private ExamPaperGaokaoTypeBizMapper examPaperGaokaoTypeBizMapper;

    /**
     * @param year 年份
     */
    @Override
    public RestResponse<List<ExamPaperGaokaoTypeAreaListVO>> listExamPaperGaokaoTypeArea(Integer year) {
        // Rows are sorted by type, then province, then city. The LinkedHashMap groupings below
        // keep the order in which keys first appear, so types, provinces and cities come out in
        // ascending id order.
        ExamPaperGaokaoTypeAreaExample examPaperGaokaoTypeAreaExample = new ExamPaperGaokaoTypeAreaExample();
        examPaperGaokaoTypeAreaExample.setOrderByClause("exam_gaokao_type_id asc, province_id asc, city_id asc");
        examPaperGaokaoTypeAreaExample
                .createCriteria().andYearEqualTo(year);
        // Only these id and name columns are selected. They are exactly the fields used to build
        // the tree below.
        List<ExamPaperGaokaoTypeAreaBiz> examPaperGaokaoTypeAreaBizs = this.examPaperGaokaoTypeAreaBizMapper
                .listExamPaperWithCustomColume(examPaperGaokaoTypeAreaExample, Arrays.asList("exam_gaokao_type_id", "exam_gaokao_type_name", "province_id", "province_name", "city_id", "city_name", "district_county_id", "district_county_name"));
        // Each key is an exam type id and maps to all of that type's rows, still in query order.
        // Every group holds at least one row, so the v.get(0) below is always valid.
        Map<Long, List<ExamPaperGaokaoTypeAreaBiz>> map = examPaperGaokaoTypeAreaBizs.stream().collect(Collectors.groupingBy(ExamPaperGaokaoTypeAreaBiz::getExamGaokaoTypeId, LinkedHashMap::new, Collectors.toList()));
        List<ExamPaperGaokaoTypeAreaListVO> examPaperGaokaoTypeAreaListVOS = new ArrayList<>();
        List<ExamPaperGaokaoTypeAreaListVO.AreaListDTO> areaList = new ArrayList<>();
        Map<Long, List<ExamPaperGaokaoTypeAreaBiz>> provinceMap = new LinkedHashMap<>();
        map.forEach((examGaokaoTypeId, v) -> {
            provinceMap.clear();
            areaList.clear();
            ExamPaperGaokaoTypeAreaListVO examPaperGaokaoTypeAreaListVO = new ExamPaperGaokaoTypeAreaListVO();
            examPaperGaokaoTypeAreaListVOS.add(examPaperGaokaoTypeAreaListVO);
            // Every row in this group has the same type id, so the id and name are read from the
            // first row.
            ExamPaperGaokaoTypeAreaBiz examPaperGaokaoTypeAreaBiz = v.get(0);
            // 取第一个set值
            examPaperGaokaoTypeAreaListVO.setExamGaokaoTypeId(examPaperGaokaoTypeAreaBiz.getExamGaokaoTypeId());
            examPaperGaokaoTypeAreaListVO.setGaokaoTypeName(examPaperGaokaoTypeAreaBiz.getExamGaokaoTypeName());
            provinceMap.putAll(v.stream().collect(Collectors.groupingBy(ExamPaperGaokaoTypeAreaBiz::getProvinceId, LinkedHashMap::new, Collectors.toList())));
            Map<Long, List<ExamPaperGaokaoTypeAreaBiz>> cityMap = new LinkedHashMap<>();
            for (Long provinceId : provinceMap.keySet()) {
                cityMap.clear();
                ExamPaperGaokaoTypeAreaListVO.AreaListDTO provinceDTO = new ExamPaperGaokaoTypeAreaListVO.AreaListDTO();
                areaList.add(provinceDTO);
                provinceDTO.setTreeLevel(0);
                provinceDTO.setId(provinceId);
                provinceDTO.setName(provinceMap.get(provinceId).get(0).getProvinceName());

                // If any row of the province has a null city id, the province becomes a leaf with
                // no children. Skipping here also keeps null keys out of the city groupingBy
                // below, which would throw on a null key. Example: rows (10, null) and (10, 101)
                // give province 10 no cities.
                boolean b = provinceMap.get(provinceId).stream().anyMatch(examPaperGaokaoTypeAreaBiz1 -> examPaperGaokaoTypeAreaBiz1.getCityId() == null);
                if (b) {
                    continue;
                }
                cityMap.putAll(provinceMap.get(provinceId).stream().collect(Collectors.groupingBy(ExamPaperGaokaoTypeAreaBiz::getCityId, LinkedHashMap::new, Collectors.toList())));
                for (Long cityId : cityMap.keySet()) {
                    ExamPaperGaokaoTypeAreaListVO.AreaListDTO.ChildrenDTO cityDto = new ExamPaperGaokaoTypeAreaListVO.AreaListDTO.ChildrenDTO();
                    provinceDTO.getChildren().add(cityDto);
                    cityDto.setTreeLevel(1);
                    cityDto.setId(cityId);
                    cityDto.setName(cityMap.get(cityId).get(0).getCityName());

                    // The same rule applies one level down. A city with any row lacking a district
                    // id gets no district children.
                    b = cityMap.get(cityId).stream().anyMatch(examPaperGaokaoTypeAreaBiz1 -> examPaperGaokaoTypeAreaBiz1.getDistrictCountyId() == null);
                    if (b) {
                        continue;
                    }
                    // Each row of the city becomes its own district node, with no merging by
                    // district id. Example: rows (20, 201, 2011) and (20, 201, 2012) give city 201
                    // two children at tree level 2.
                    for (ExamPaperGaokaoTypeAreaBiz districtCounty : cityMap.get(cityId)) {
                        ExamPaperGaokaoTypeAreaListVO.AreaListDTO.ChildrenDTO districtCountyDto = new
                                ExamPaperGaokaoTypeAreaListVO.AreaListDTO.ChildrenDTO();
                        districtCountyDto.setTreeLevel(2);
                        districtCountyDto.setId(districtCounty.getDistrictCountyId());
                        districtCountyDto.setName(districtCounty.getDistrictCountyName());
                        cityDto.getChildren().add(districtCountyDto);
                    }
                }
            }
            // The nodes are copied into the entry's own list rather than sharing areaList, because
            // areaList is cleared when the next type begins.
            examPaperGaokaoTypeAreaListVO.getAreaList().addAll(areaList);
        });
        return RestResponse.success(examPaperGaokaoTypeAreaListVOS);
    }

    /**
     * 获取考试篮子的名字
     *
     * @param id 篮子id
     */
    @Override
    public String getGaokaoTypeName(Long id) {
        // Returns the type's name, or null when no row has this id.
        ExamPaperGaokaoTypeBiz examPaperGaokaoTypeBiz = this.examPaperGaokaoTypeBizMapper.selectByPrimaryKey(id);
        if (examPaperGaokaoTypeBiz != null) {
            return examPaperGaokaoTypeBiz.getGaokaoTypeName();
        }
        return null;
    }

}
