/*
 * Imports dictionary entries from an Excel sheet with the same flow: invoke buffers rows that have
 * type, name and code, and persist runs per batch and at the end. Before checking a non-empty
 * batch, persist reloads id lookups from DictDataService. Names and codes must be unique within a
 * type, so lookup keys are the value concatenated with the type. A parent is given by both name
 * and code, and both must resolve to the same id. Each inserted entry is added to the lookups, so
 * later rows can name it as a parent.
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
import com.syrirel.teach.provider.system.model.entity.dict.DictData;
import com.syrirel.teach.provider.system.model.excel.DictDataImport;
import com.syrirel.teach.provider.system.service.DictDataService;
import com.syrirel.teach.util.message.ResultUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导入字典数据
 */
public class DictDataReadListener extends AnalysisEventListener<DictDataImport> implements ExcelReadListener {

    private final static Logger log = LoggerFactory.getLogger(DictDataReadListener.class);
    /**
     * DictDataService
     */
    private DictDataService dictDataService;
    /**
     * 返回信息工具类
     */
    private ResultUtils resultUtils;

    /**
     * 构造参数，传入service和resultUtils
     *
     * @param dictDataService
     * @param resultUtils
     */
    public DictDataReadListener(DictDataService dictDataService, ResultUtils resultUtils) {
        this.dictDataService = dictDataService;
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
    private Map<Integer, DictDataImport> importDatas = new HashMap<>();


    /**
     * 名称+类型、编码+类型唯一
     */
    private Map<String, Long> nameExist = new HashMap<>();
    /**
     * Both maps go from value+type to the entry id. Parent checks read the ids to confirm that the
     * parent name and parent code refer to the same entry.
     */
    private Map<String, Long> codeExist = new HashMap<>();

    @Override
    public void invoke(DictDataImport data, AnalysisContext context) {
        // 总数增加
        total++;
        Integer rowIndex = context.readRowHolder().getRowIndex();
        CommonError checkNull = checkNull(data);
        if(null != checkNull) {
            // The pre-increment reports the 1-based sheet row, matching the key used for buffered
            // rows.
            errorList.add(resultUtils.getErrMsg(actionType, ++rowIndex, checkNull.getMsg()));
        } else {
            // 给rowIndex+1是因为rowIndex默认是从0开始的，而我们的首行是表头，行号是从1开始的
            importDatas.put(rowIndex + 1, data);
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
        persist();
        log.info("所有数据解析完成！");
    }

    /**
     * 逐条验证数据的合理性，验证通过后调用数据库接口进行保存
     */
    private void persist() {
        // 判断是否需要执行
        if (!importDatas.isEmpty()) {
            // Unlike the area import, the reload happens only when there are rows to check.
            getExistDicts();
            // A parent check only matches entries already cached when the row is visited, and a
            // HashMap does not fix the order in which rows are visited.
            for (Map.Entry<Integer, DictDataImport> entry : importDatas.entrySet()) {
                DictDataImport data = entry.getValue();
                CommonError checkExists = checkExists(data);
                if(null != checkExists) {
                    errorList.add(resultUtils.getErrMsg(actionType, entry.getKey(), checkExists.getMsg()));
                    continue;
                }
                saveData(data);
                successCount++;
            }
        }
        log.info("{}条数据，开始存储数据库！", successCount);
        log.info("存储数据库成功！");
    }

    /**
     * 保存到数据库
     * @param importData
     */
    private void saveData(DictDataImport importData) {
        DictData dictData = CglibUtil.copy(importData, DictData.class);
        dictData.setIsEnabled(GlobalEnum.IS_ENABLE_FLAG.是.getValue());
        // The parent id is set only when both parent name and code are given; checkExists has
        // already confirmed they resolve to the same id.
        if(!StringUtils.isBlank(importData.getParentName()) && !StringUtils.isBlank(importData.getParentCode()) && !nameExist.isEmpty()) {
            Long parentId = nameExist.get(importData.getParentName()+importData.getType());
            dictData.setParentId(parentId);
        }
        dictData.insert();
        // The id is read after insert for both caches. For example, name "Male" with type "gender"
        // is cached under "Malegender".
        nameExist.put(dictData.getName()+dictData.getType(), dictData.getId());
        codeExist.put(dictData.getCode()+dictData.getType(), dictData.getId());
    }

    /**
     * 检查对象非空和合理性
     * @param data
     */
    private CommonError checkNull(DictDataImport data) {
        // Type is checked first because every uniqueness and parent key includes it.
        if(StringUtils.isBlank(data.getType())) {
            return SystemErrorCodeEnum.DICT_TYPE_NOT_NULL;
        }
        if(StringUtils.isBlank(data.getName())) {
            return ErrorCodeEnum.NAME_NOT_NULL;
        }
        if(StringUtils.isBlank(data.getCode())) {
            return ErrorCodeEnum.CODE_NOT_NULL;
        }
        return null;
    }
    /**
     * 检查是否已经存在名称或编码，以及上级名称与上级编码是否一致
     * @param data
     */
    private CommonError checkExists(DictDataImport data) {
        // 当不为空时再处理
        if(nameExist != null && codeExist != null) {
            String name = data.getName() + data.getType();
            String code = data.getCode() + data.getType();
            if(nameExist.containsKey(name)) {
                return ErrorCodeEnum.NAME_EXISTED;
            }
            if(codeExist.containsKey(code)) {
                return ErrorCodeEnum.CODE_EXISTED;
            }
            if(!StringUtils.isBlank(data.getParentName()) && !StringUtils.isBlank(data.getParentCode())) {
                Long nameParentId = nameExist.get(data.getParentName() + data.getType());
                Long codeParentId = codeExist.get(data.getParentCode() + data.getType());
                // For example, parent name mapping to id 5 and parent code mapping to id 5 passes.
                // A code that maps to 7 or is missing gives DICT_PARENT_ERROR, and so does an
                // unknown name.
                if(nameParentId == null || !nameParentId.equals(codeParentId)) {
                    return SystemErrorCodeEnum.DICT_PARENT_ERROR;
                }
            }
        }
        return null;
    }


    /**
     * 获取已保存到服务器的数据
     */
    private void getExistDicts() {
        // The service result is expected to hold "name" and "code" maps. When it is empty, the
        // current maps are kept along with entries inserted in earlier batches.
        Map<String, Map<String, Long>> existDicts = dictDataService.getExistDicts();
        if(!existDicts.isEmpty()) {
            nameExist = existDicts.get("name");
            codeExist = existDicts.get("code");
        }
    }

    /**
     * 返回处理结果
     * @return
     */
    @Override
    public ResultVo importResult() {
        // total includes rows rejected by checkNull, so total minus successCount is the number of
        // failed rows.
        handleResultVo.setTotalCount(total);
        resultUtils.getResult(actionType, handleResultVo, successCount, errorList);
        return ResultMapper.ok(handleResultVo.getResult());
    }

}
