/*
 * Reads national school rows from a spreadsheet, buffers them and saves them in batches of
 * BATCH_COUNT, with a final batch when reading ends. For each batch, saveData turns the school
 * nature, level and type labels into enum codes and drops rows whose labels are unknown. It then
 * replaces the province, city and region names with area codes looked up through AreaService.
 * Provinces resolve first, because a city with no match falls back to the province code and the
 * region key is built from the resolved city code. Province names are normalized the same way in
 * coverProvinceCode and in saveData so that names and map keys line up.
 */
package com.syrirel.teach.provider.org.excel.listener;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.excel.listener.ExcelReadListener;
import com.syrirel.teach.provider.org.enums.SchoolLevelEnum;
import com.syrirel.teach.provider.org.enums.SchoolNatureEnum;
import com.syrirel.teach.provider.org.enums.SchoolTypeEnum;
import com.syrirel.teach.provider.org.model.entity.NationalSchool;
import com.syrirel.teach.provider.org.model.excel.NationalSchoolImport;
import com.syrirel.teach.provider.org.service.NationalSchoolService;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.service.AreaService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName NationalSchoolLister
 */
public class NationalSchoolLister extends AnalysisEventListener<NationalSchoolImport> implements ExcelReadListener {

    private static final Logger log = LoggerFactory.getLogger(NationalSchoolLister.class);

    private NationalSchoolService nationalSchoolService;
    /**
     * Looks up areas by name and, for regions, the parent areas whose codes form the region key.
     */
    private AreaService areaService;

    /**
     * 初始化本类：{@link NationalSchoolLister}
     */
    public NationalSchoolLister() {
    }

    /**
     * 初始化本类：{@link NationalSchoolLister}
     */
    public NationalSchoolLister(NationalSchoolService nationalSchoolService, AreaService areaService) {
        this.nationalSchoolService = nationalSchoolService;
        this.areaService = areaService;
    }


    /**
     * Holds the current batch; it is cleared after each full batch, and doAfterAllAnalysed saves
     * whatever remains.
     */
    List<NationalSchoolImport> nationalSchoolImports = new ArrayList<>();

    // 起始位
    private Integer startIndex = 0;

    @Override
    public void invoke(NationalSchoolImport data, AnalysisContext context) {
        nationalSchoolImports.add(data);

        // After two full batches startIndex equals 2 * BATCH_COUNT.
        if (nationalSchoolImports.size() >= BATCH_COUNT) {
            saveData();
            startIndex = startIndex + BATCH_COUNT;
            // 存储完成清理 list
            nationalSchoolImports.clear();
        }
    }

    private void saveData() {
        // This applies when the row count is zero or an exact multiple of BATCH_COUNT; it avoids
        // running area queries with no names.
        if (nationalSchoolImports.isEmpty()) {
            return;
        }
        // Each map is built from the current batch only and maps an area name to its code; the
        // region map's key also holds the code of the region's city.
        Map<String, String> provinceMap = coverProvinceCode(nationalSchoolImports);
        Map<String, String> cityMap = coverCityCode(nationalSchoolImports);
        Map<String, String> regionMap = coverRegionCode(nationalSchoolImports);

        List<NationalSchool> nationalSchools = new ArrayList <>();
        nationalSchoolImports.forEach(item -> {
            // The copied province, city and region fields still hold names until the second loop
            // replaces them with codes.
            NationalSchool school = CglibUtil.copy(item, NationalSchool.class);
            SchoolNatureEnum nature = SchoolNatureEnum.getByName(item.getSchoolNature());
            SchoolLevelEnum level = SchoolLevelEnum.getByName(item.getSchoolLevel());
            SchoolTypeEnum type = SchoolTypeEnum.getByName(item.getSchoolType());
            // The return inside the lambda skips only this row, which is logged and left out of
            // the save.
            if (nature == null || level == null || type == null) {
                log.warn("skip row with unknown school nature/level/type: {}", item);
                return;
            }
            school.setSchoolNature(nature.getCode());
            school.setSchoolLevel(level.getCode());
            school.setSchoolType(type.getCode());
            nationalSchools.add(school);
        });
        log.info("nationSchools:{}", nationalSchools);

        nationalSchools.forEach(item -> {
            // A null province becomes "" so the contains calls below can run; it is then looked up
            // as the empty name.
            if (item.getProvinceCode() == null) {
                item.setProvinceCode("");
            }
            // Must match the normalization in coverProvinceCode, or names would miss the keys of
            // provinceMap; for example "北京市" becomes "北京市(直辖市)".
            if("上海市".equals(item.getProvinceCode()) || "北京市".equals(item.getProvinceCode())
                    || "天津市".equals(item.getProvinceCode()) || "重庆市".equals(item.getProvinceCode())){
                item.setProvinceCode( item.getProvinceCode() + "(直辖市)");
            }
            if (item.getProvinceCode().contains("广西")) {
                item.setProvinceCode("广西壮族自治区");
            }
            if (item.getProvinceCode().contains("内蒙古")) {
                item.setProvinceCode("内蒙古自治区");
            }
            if (item.getProvinceCode().contains("西藏")) {
                item.setProvinceCode("西藏自治区");
            }
            if (item.getProvinceCode().contains("宁夏")) {
                item.setProvinceCode("宁夏回族自治区");
            }
            if (item.getProvinceCode().contains("新疆")) {
                item.setProvinceCode("新疆维吾尔自治区");
            }
            // An unmatched province name leaves provinceCode null.
            item.setProvinceCode(provinceMap.get(item.getProvinceCode()));
            // When the city is unmatched and the province was too, cityCode also ends up null.
            if(PubUtils.isNull(cityMap.get(item.getCityCode()))){
                // 未匹配到城市时使用省级编码
                item.setCityCode(item.getProvinceCode());
            } else{
                item.setCityCode(cityMap.get(item.getCityCode()));
            }
            // Regions have no fallback; a name unmatched under the resolved city code leaves
            // regionCode null.
            item.setRegionCode(regionMap.get(item.getCityCode() + "/" + item.getRegionCode()));
        });

        // This is reached when every row in the batch had an unknown label.
        if (nationalSchools.isEmpty()) {
            return;
        }
        // The boolean result is only logged and does not affect the flow.
        boolean saveBatch = nationalSchoolService.saveBatch(nationalSchools);
        log.info("saveBatch:{}", saveBatch);
    }

    private Map<String, String> coverRegionCode(List<NationalSchoolImport> nationalSchoolImports) {
        List<String> regionNames = nationalSchoolImports.stream().map(NationalSchoolImport::getRegionCode).collect(Collectors.toList());
        LambdaQueryWrapper<AreaInfo> queryWrapper = Wrappers.<AreaInfo>lambdaQuery()
                .in(AreaInfo::getName, regionNames);
        // Areas are matched by name alone, at any grade, before the parent codes are fetched.
        List<AreaInfo> regions = areaService.list(queryWrapper);
        if (regions.isEmpty()) {
            return Collections.emptyMap();
        }
        // A district name recurs in other cities, so each region is keyed by its parent's code,
        // "/" and its name. Without the merge function, toMap would throw IllegalStateException
        // on a duplicate key; the first row wins.
        Map<Long, String> parentCodes = areaService.listByIds(regions.stream().map(AreaInfo::getParentId).collect(Collectors.toSet()))
                .stream().collect(Collectors.toMap(AreaInfo::getId, AreaInfo::getCode));
        Map<String, String> regionMap = regions.stream().collect(Collectors.toMap(area -> parentCodes.get(area.getParentId()) + "/" + area.getName(), AreaInfo::getCode, (k1, k2) -> k1));
        return regionMap;
    }

    private Map<String, String> coverCityCode(List<NationalSchoolImport> nationalSchoolImports) {
        List<String> cityNames = nationalSchoolImports.stream().map(NationalSchoolImport::getCityCode).collect(Collectors.toList());
        LambdaQueryWrapper<AreaInfo> queryWrapper = Wrappers.<AreaInfo>lambdaQuery()
                .in(AreaInfo::getName, cityNames.stream().distinct().collect(Collectors.toList()));
        // No grade filter is applied; when several areas share a name, the first one returned
        // supplies the code.
        return areaService.list(queryWrapper).stream().collect(Collectors.toMap(AreaInfo::getName, AreaInfo::getCode, (k1, k2) -> k1));
    }

    private Map<String, String> coverProvinceCode(List<NationalSchoolImport> nationalSchoolImports) {
        List<String> provinceNames = nationalSchoolImports.stream().map(NationalSchoolImport::getProvinceCode).collect(Collectors.toList());
        List<String> provinceNameCopy = new ArrayList <>();
        provinceNames.forEach(item ->{
            // Null names are left out of the query list, and saveData turns them into "".
            if (item == null) {
                return;
            }
            if ("上海市".equals(item) || "北京市".equals(item)
                    || "天津市".equals(item) || "重庆市".equals(item)) {
                item += "(直辖市)";
            }
            // These checks use contains, so any name that includes the fragment is replaced by the
            // full regional name.
            if (item.contains("广西")) {
                item = "广西壮族自治区";
            }
            if (item.contains("内蒙古")) {
                item = "内蒙古自治区";
            }
            if (item.contains("西藏")) {
                item = "西藏自治区";
            }
            if (item.contains("宁夏")) {
                item = "宁夏回族自治区";
            }
            if (item.contains("新疆")) {
                item = "新疆维吾尔自治区";
            }
            provinceNameCopy.add(item);
        });
        // Only areas with grade 0 are matched, so an area of another grade with the same name is
        // not picked up.
        LambdaQueryWrapper<AreaInfo> queryWrapper = Wrappers.<AreaInfo>lambdaQuery()
                .in(AreaInfo::getName, provinceNameCopy.stream().distinct().collect(Collectors.toList()))
                .eq(AreaInfo::getGrade, 0);
        return areaService.list(queryWrapper).stream().collect(Collectors.toMap(AreaInfo::getName, AreaInfo::getCode, (k1, k2) -> k1));
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // 保存数据
        saveData();
        log.info("所有数据解析完成！");
    }

    @Override
    public ResultVo importResult() {
        return null;
    }
}
