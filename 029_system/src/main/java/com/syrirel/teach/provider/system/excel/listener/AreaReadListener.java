/*
 * Imports area rows from an Excel sheet through EasyExcel's listener callbacks, buffering each row
 * that has a name and code under its 1-based sheet row number. When the buffer reaches
 * BATCH_COUNT, and once more after parsing ends, persist reloads known areas from AreaService into
 * lookup maps keyed by full name and by code. It then checks each buffered row for duplicates, a
 * known parent and a derivable rank before saving it. Each saved area is added to both maps so
 * later rows can use it as a parent. Counters and error messages build up across batches until
 * importResult reports them.
 */
package com.syrirel.teach.provider.system.excel.listener;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.excel.listener.ExcelReadListener;
import com.syrirel.teach.provider.system.enums.SystemErrorCodeEnum;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.model.excel.AreaImport;
import com.syrirel.teach.provider.system.service.AreaService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.message.ResultUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导入区域
 */
public class AreaReadListener extends AnalysisEventListener<AreaImport> implements ExcelReadListener {

    private final static Logger log = LoggerFactory.getLogger(AreaReadListener.class);
    /**
     * 区域service
     */
    private AreaService areaService;
    /**
     * 返回信息工具类
     */
    private ResultUtils resultUtils;

    /**
     * 构造参数，传入service和resultUtils
     *
     * @param areaService
     * @param resultUtils
     */
    public AreaReadListener(AreaService areaService, ResultUtils resultUtils) {
        this.areaService = areaService;
        this.resultUtils = resultUtils;
    }

    /**
     * 定义处理结果
     */
    private HandleResultVo handleResultVo = new HandleResultVo();
    /**
     * 定义错误信息列表
     */
    private List<String> errorList = new ArrayList<String>();
    /**
     * 定义总数、成功数统计
     */
    private Integer total = 0, successCount = 0;
    /**
     * 定义批处理数据
     */
    private Map<Integer, AreaImport> importDatas = new LinkedHashMap<>();

    /**
     * 全称、编码唯一
     */
    private Map<String, AreaInfo> fullNameAreas = new HashMap();
    /**
     * Keyed by code; like fullNameAreas it is replaced by getExistAreas when the service returns
     * data, and extended by savaData after each save.
     */
    private Map<String, AreaInfo> codeAreas = new HashMap();


    @Override
    public void invoke(AreaImport data, AnalysisContext context) {
        // 总数增加
        total++;
        // The row index is 0-based; it is turned into the 1-based sheet row number below.
        Integer rowIndex = context.readRowHolder().getRowIndex();
        CommonError checkNull = checkNull(data);
        if (null != checkNull) {
            // The pre-increment reports the 1-based row, so a failure at index 3 is reported as
            // row 4.
            errorList.add(resultUtils.getErrMsg(actionType, ++rowIndex, checkNull.getMsg()));
        } else {
            // 给rowIndex+1是因为rowIndex默认是从0开始的，而我们的首行是表头，行号是从1开始的
            importDatas.put(rowIndex + 1, data);
            // Clearing after each flush leaves only the remainder, fewer than BATCH_COUNT rows,
            // for doAfterAllAnalysed.
            if (importDatas.size() >= BATCH_COUNT) {
                persist();
                // 存储完成清理批处理数据
                importDatas.clear();
            }
        }
    }

    /**
     * 所有的数据都解析完毕后，会调用这个方法
     *
     * @param analysisContext
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // Runs even when the buffer is empty; then it only reloads the caches and logs.
        persist();
        log.info("所有数据解析完成！");
    }

    /**
     * 逐条验证数据的合理性，验证通过后调用数据库接口进行保存
     */
    private void persist() {
        // 处理导入的数据
        getExistAreas();
        // 判断是否需要执行
        if (!importDatas.isEmpty()) {
            // Iteration follows row order. A child row passes the parent check only if its parent
            // is already cached when the child is visited.
            for (Map.Entry<Integer, AreaImport> entry : importDatas.entrySet()) {
                Integer rowIndex = entry.getKey();
                AreaImport data = entry.getValue();
                // Checks run in this order: duplicate full name, duplicate code, parent present,
                // then rank. Only the first failure is recorded, and the row is skipped.
                CommonError checkExists = checkExists(data);
                if (null != checkExists) {
                    errorList.add(resultUtils.getErrMsg(actionType, rowIndex, checkExists.getMsg()));
                    continue;
                }
                Integer rankCode = convertAreaRank(data);
                if (null == rankCode) {
                    errorList.add(resultUtils.getErrMsg(actionType, rowIndex, SystemErrorCodeEnum.AREA_RANK_NOT_EXISTED.msg()));
                    continue;
                }
                // Rank is not derived by the copy, so it is set explicitly from the parent path
                // depth.
                AreaInfo area = CglibUtil.copy(data, AreaInfo.class);
                area.setRankCode(rankCode);
                savaData(area, data);
                // This is a running total across all batches, so the log below shows the
                // cumulative count, not just this batch.
                successCount++;
            }
        }
        log.info("{}条数据，开始存储数据库！", successCount);
        log.info("存储数据库成功！");
    }

    /**
     * 保存到数据库
     *
     * @param area
     * @param data
     */
    private void savaData(AreaInfo area, AreaImport data) {
        AreaInfo parent = null;
        // checkExists already required a non-blank parent full name to be in fullNameAreas, so the
        // lookup finds the parent here.
        if (!StringUtils.isBlank(data.getParentFullName()) && !fullNameAreas.isEmpty()) {
            parent = fullNameAreas.get(data.getParentFullName());
            area.setParentId(parent.getId());
        }
        // The instance returned by the service is the one cached, so the caches hold what was
        // saved rather than the local copy.
        area = areaService.importData(area, parent);
        // checkExists builds its key as parent + "/" + name, so later duplicates are caught only
        // if the saved full name follows that form.
        fullNameAreas.put(area.getFullName(), area);
        codeAreas.put(area.getCode(), area);
    }

    /**
     * 转换区域级别
     *
     * @param data
     * @return
     */
    private Integer convertAreaRank(AreaImport data) {
        String parentFullName = data.getParentFullName();
        // 没有父级全称时为省级
        if (StringUtils.isBlank(parentFullName)) {
            return GlobalEnum.AREA_RANK.PROVINCE.getCode();
        }
        if (!StringUtils.isBlank(parentFullName)) {
            //  父级全称没有斜杠时为市级
            if (PubUtils.countStr(parentFullName, "/") == 0) {
                return GlobalEnum.AREA_RANK.CITY.getCode();
            }
            //  父级全称有一个斜杠时为县/区级
            else if (PubUtils.countStr(parentFullName, "/") == 1) {
                return GlobalEnum.AREA_RANK.DISTRICT.getCode();
            }
        }
        return null;

    }

    /**
     * 检查对象非空和合理性
     * @param data
     */
    private CommonError checkNull(AreaImport data) {
        // Only name and code are required at parse time; the parent and rank are checked later in
        // persist.
        if (StringUtils.isBlank(data.getName())) {
            return ErrorCodeEnum.NAME_NOT_NULL;
        }
        if (StringUtils.isBlank(data.getCode())) {
            return ErrorCodeEnum.CODE_NOT_NULL;
        }
        return null;
    }

    /**
     * 检查是否已经存在名称 和 编码以及 上级是否存在
     *
     * @param data
     */
    private CommonError checkExists(AreaImport data) {
        // These checks run for every row, also when the caches are empty.
        // Example key: parent "A/B" plus name "C" gives "A/B/C".
        String fullName = StringUtils.isBlank(data.getParentFullName()) ? data.getName()
                : data.getParentFullName() + "/" + data.getName();
        if (fullNameAreas.containsKey(fullName)) {
            return ErrorCodeEnum.NAME_EXISTED;
        }
        String code = data.getCode();
        if (codeAreas.containsKey(code)) {
            return ErrorCodeEnum.CODE_EXISTED;
        }
        // The parent must already be cached, either loaded from the service or saved earlier in
        // this import.
        if(!StringUtils.isBlank(data.getParentFullName()) && !fullNameAreas.containsKey(data.getParentFullName())) {
            return SystemErrorCodeEnum.AREA_PARENT_NOT_EXISTED;
        }
        return null;
    }


    /**
     * 获取已保存到服务器的数据
     */
    private void getExistAreas() {
        // The service result is expected to hold two maps under "fullName" and "code". When it is
        // empty, the current caches are kept, so areas saved in earlier batches stay known.
        Map<String, Map<String, AreaInfo>> existAreas = areaService.getExistAreas();
        if (!existAreas.isEmpty()) {
            fullNameAreas = existAreas.get("fullName");
            codeAreas = existAreas.get("code");
        }
    }

    /**
     * 返回处理结果
     *
     * @return
     */
    @Override
    public ResultVo importResult() {
        // total counts every row seen by invoke, including rows that failed checkNull, while
        // successCount counts only saved rows.
        handleResultVo.setTotalCount(total);
        resultUtils.getResult(actionType, handleResultVo, successCount, errorList);
        return ResultMapper.ok(handleResultVo.getResult());
    }

}
