/*
 * Reads permission point rows from an Excel sheet through EasyExcel callbacks, then validates and
 * saves them in batches. invoke buffers rows and calls saveData whenever the buffer reaches the
 * BATCH_COUNT constant the class inherits. doAfterAllAnalysed flushes the remainder and records
 * the import task's outcome; when any row failed, it also writes the failed rows to an xlsx file
 * and uploads that file to Aliyun OSS. saveData loads every non-deleted point, keys them by
 * "platformCode,name" and "platformCode,tag", checks each row and splits valid rows into inserts
 * and updates. The error lists and handleResultVo accumulate across batches, and importResult
 * reads them once parsing is done.
 */
package com.syrirel.teach.provider.business.excel.listener;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.enums.PlatFormEnum;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.excel.listener.ExcelReadListener;
import com.syrirel.teach.provider.business.enums.BusinessErrorCodeEnum;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.model.entity.PlatformPermissionPoint;
import com.syrirel.teach.provider.business.model.excel.PermissionPointErrorExport;
import com.syrirel.teach.provider.business.model.excel.PermissionPointImport;
import com.syrirel.teach.provider.business.service.ImportTaskService;
import com.syrirel.teach.provider.business.service.PlatformPermissionPointService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.SensitiveWordUtil;
import com.syrirel.teach.util.date.DateUtils;
import com.syrirel.teach.util.excel.ExcelUtil;
import com.syrirel.teach.util.message.ResultUtils;
import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PermissionPointImportListener extends AnalysisEventListener<PermissionPointImport> implements ExcelReadListener {

    private final static Logger log = LoggerFactory.getLogger(PermissionPointImportListener.class);

    private HttpServletRequest request;

    private PlatformPermissionPointService platformPermissionPointService;

    private ResultUtils resultUtils;

    /**
     * Rows of the current batch only. The list is cleared after each full-batch flush, so no row
     * is saved twice.
     */
    private List<PermissionPointImport> permissionPointImportList = new ArrayList<>();

    /**
     * Every failed row with its reason, kept for the whole import so the error file can hold all
     * of them.
     */
    private List<PermissionPointErrorExport> errorExportList = new ArrayList<>();

    /**
     * One message per failed row, including its absolute row number.
     */
    List<String> errorList = new ArrayList<>();

    /**
     * Count of rows in batches already flushed. It is added to the in-batch index, so with
     * startIndex 100 the row at index 4 is reported as row 105.
     */
    private Integer startIndex = 0;

    /**
     * Running total and success counts summed over all batches.
     */
    private HandleResultVo handleResultVo = new HandleResultVo();

    private AliYunOssUtil aliYunOssUtil;

    private ImportTaskDto importTaskDto;

    private ImportTaskService importTaskService;

    private BaseCoreProperties baseCoreProperties;

    /**
     * This constructor leaves every collaborator null, and saveData and doAfterAllAnalysed
     * dereference them, so only the full constructor gives a listener that can run.
     */
    public PermissionPointImportListener() {
    }

    /**
     * The given importTaskDto is changed in place with the execute state, the execute result and
     * the error file URL.
     */
    public PermissionPointImportListener(ResultUtils resultUtils, HttpServletRequest request, PlatformPermissionPointService platformPermissionPointService,
                                         AliYunOssUtil aliYunOssUtil, ImportTaskDto importTaskDto, ImportTaskService importTaskService, BaseCoreProperties baseCoreProperties) {
        this.resultUtils = resultUtils;
        this.request = request;
        this.platformPermissionPointService = platformPermissionPointService;
        this.aliYunOssUtil = aliYunOssUtil;
        this.importTaskDto = importTaskDto;
        this.importTaskService = importTaskService;
        this.baseCoreProperties = baseCoreProperties;
    }

    @Override
    public void invoke(PermissionPointImport permissionPointImport, AnalysisContext analysisContext) {
        permissionPointImportList.add(permissionPointImport);
        // startIndex is advanced only after saveData, so the rows of the batch being saved are
        // numbered from the previous offset.
        if (permissionPointImportList.size() >= BATCH_COUNT) {
            saveData();
            startIndex += BATCH_COUNT;
            permissionPointImportList.clear();
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // Saves rows left over from the last partial batch. If the buffer is empty, saveData still
        // queries and calls batchUpdateImport with empty lists.
        saveData();
        handleResultVo.setErrorList(errorList);
        importTaskDto.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.已完成.getValue());
        if (errorExportList.size() > 0) {
            // Every row failed when the error count equals the total. For example, 10 rows with 10
            // errors is a failure, while 10 rows with 3 errors is partial success.
            if (errorExportList.size() == handleResultVo.getTotalCount()) {
                importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.失败.getValue());
            } else {
                importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.部分成功.getValue());
            }
            // The task is stored here with its result, and stored again below after the error file
            // URL is set.
            importTaskService.saveOrUpdate(CglibUtil.copy(importTaskDto, ImportTask.class));
            String path = DateUtils.getTodayDate();
            // A random UUID name keeps concurrent imports that write into the same working
            // directory from overwriting each other's file.
            String fileName = UUID.randomUUID() + ExcelTypeEnum.XLSX.getValue();
            String filePath = "./";
            ExcelUtil.writeExcel(errorExportList, fileName, filePath,
                    null, PermissionPointErrorExport.class, null, null);
            File file = new File(filePath + fileName);
            try {
                // The file goes into a folder named by today's date. The public URL is the proxy
                // URL, then that folder, then "/", then the name the upload returns.
                String uploadFileName = aliYunOssUtil.fileUpload(baseCoreProperties.getAliyunOss()
                        .getBucketName(), path, file);
                String errorFileUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + path + "/" + uploadFileName;
                importTaskDto.setErrorFileUrl(errorFileUrl);
            } catch (Exception e) {
                log.error("错误文件上传失败", e);
            } finally {
                // Runs in finally, so the local file is removed whether or not the upload
                // succeeded.
                file.delete();
            }
        } else {
            importTaskDto.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.成功.getValue());
        }
        importTaskService.saveOrUpdate(CglibUtil.copy(importTaskDto, ImportTask.class));
        log.info("所有数据解析完成！");
    }

    private void saveData() {
        // Queried again for every batch.
        List<PlatformPermissionPoint> permissionPoints = platformPermissionPointService.list(
                Wrappers.<PlatformPermissionPoint>lambdaQuery()
                        .eq(PlatformPermissionPoint::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // The merge function keeps the first id for a duplicate key, so toMap does not throw
        // IllegalStateException. Platform code "A" with name "x" gives the key "A,x".
        Map<String, Long> pointNameMap = permissionPoints.stream()
                .collect(Collectors.toMap(p -> p.getPlatformCode() + "," + p.getName(), PlatformPermissionPoint::getId, (k1, k2) -> k1));
        Map<String, Long> pointTagMap = permissionPoints.stream()
                .collect(Collectors.toMap(p -> p.getPlatformCode() + "," + p.getTag(), PlatformPermissionPoint::getId, (k1, k2) -> k1));
        // Maps the platform value a row carries in its platformCode field to the code used in the
        // keys above.
        Map<String, String> platFormMap = PlatFormEnum.nameMap;

        List<PlatformPermissionPoint> importAddList = new ArrayList<>();
        List<PlatformPermissionPoint> importUpdateList = new ArrayList<>();
        // i indexes the batch; the row number shown to the user is startIndex + i + 1, which is
        // 1-based.
        for (int i = 0; i < permissionPointImportList.size(); i++) {
            PermissionPointImport permissionPointImport = permissionPointImportList.get(i);
            String checkImportErrorMsg = checkImportData(permissionPointImport, pointNameMap, pointTagMap, platFormMap);
            if (PubUtils.isNotNull(checkImportErrorMsg)) {
                PermissionPointErrorExport errorExport = CglibUtil.copy(permissionPointImport, PermissionPointErrorExport.class);
                errorExport.setErrorInfo(checkImportErrorMsg);
                errorExportList.add(errorExport);
                errorList.add(resultUtils.getErrMsg(ActionTypeEnum.IMPORT, startIndex + i + 1, checkImportErrorMsg));
            } else {
                String platformName = permissionPointImport.getPlatformCode();
                String name = permissionPointImport.getName();
                String tag = permissionPointImport.getTag();
                Long idByPointTag = pointTagMap.get(platFormMap.get(platformName) + "," + tag);
                // A real database id found by tag means the row overwrites that point. A missing
                // id, or the marker 1L, makes the row a new point.
                if (PubUtils.isNotNull(idByPointTag) && !idByPointTag.equals(1L)){
                    permissionPointImport.setId(idByPointTag);
                    importUpdateList.add(convertData(permissionPointImport, pointNameMap, pointTagMap, platFormMap));
                }else {
                    // id 1L marks a name/tag added earlier in this import
                    pointNameMap.put(platFormMap.get(platformName) + "," + name, 1L);
                    // Recording both keys makes later rows that repeat this name or tag fail
                    // checkImportData. The maps are rebuilt for each batch, so the marker lasts
                    // only for this batch.
                    pointTagMap.put(platFormMap.get(platformName) + "," + tag, 1L);
                    importAddList.add(convertData(permissionPointImport, pointNameMap, pointTagMap, platFormMap));
                }
            }
        }
        // Success counts inserts plus updates. Both totals add to the totals of earlier batches.
        handleResultVo.setTotalCount(handleResultVo.getTotalCount() + permissionPointImportList.size());
        handleResultVo.setSuccessCount(handleResultVo.getSuccessCount() + importAddList.size() + importUpdateList.size());
        // Inserts and updates of this batch go to the service in a single call, with the request
        // passed along.
        platformPermissionPointService.batchUpdateImport(importAddList, importUpdateList, request);
        log.info(importAddList.size() + importUpdateList.size() + "条数据，开始存储数据库！");
        log.info("存储数据库成功！");
    }


    /**
     * Returns the first failing rule's message, or the sensitive-word check's result when the row
     * passes. The rules run in this order: sensitive words, a known platform, a name, then a tag.
     * Without the overwrite (覆盖数据) handleResult, an existing name or tag fails. With it, the
     * marker 1L fails.
     */
    private String checkImportData(PermissionPointImport permissionPointImport, Map<String, Long> pointNameMap, Map<String, Long> pointTagMap, Map<String, String> platFormMap) {
        String errorMsg = SensitiveWordUtil.checkData(permissionPointImport);
        if(PubUtils.isNotNull(errorMsg)){
            return errorMsg;
        }
        String platformName = permissionPointImport.getPlatformCode();
        String name = permissionPointImport.getName();
        String tag = permissionPointImport.getTag();
        String handleResult = permissionPointImport.getHandleResult();

        if (PubUtils.isNotNull(platformName)) {
            String platformCode = platFormMap.get(platformName);
            if(PubUtils.isNull(platformCode)) {
                return BusinessErrorCodeEnum.POINT_IMPORT_PLATFORM_NAME_NOT_EXISTED.getMsg();
            }
            if (PubUtils.isNotNull(name)){
                Long idByPointName = pointNameMap.get(platformCode + "," + name);
                if (PubUtils.isNotNull(idByPointName)){
                    // Example: with no handleResult and "A,x" already in the map, the row fails as
                    // a duplicate name.
                    if (!(PubUtils.isNotNull(handleResult) && GlobalEnum.DATA_IMPORT_TYPE.覆盖数据.name().equals(handleResult))) {
                        return BusinessErrorCodeEnum.POINT_IMPORT_NAME_EXISTED.getMsg();
                    }else if (idByPointName.equals(1L)) {
                        return BusinessErrorCodeEnum.POINT_IMPORT_NAME_NOT_EXISTED.getMsg();
                    }
                }
                if (PubUtils.isNotNull(tag)) {
                    Long idByPointTag = pointTagMap.get(platformCode + "," + tag);
                    if (PubUtils.isNotNull(idByPointTag)) {
                        if (!(PubUtils.isNotNull(handleResult) && GlobalEnum.DATA_IMPORT_TYPE.覆盖数据.name().equals(handleResult))) {
                            return BusinessErrorCodeEnum.POINT_IMPORT_TAG_EXISTED.getMsg();
                        } else if (idByPointTag.equals(1L)) {
                            return BusinessErrorCodeEnum.POINT_IMPORT_TAG_NOT_EXISTED.getMsg();
                        } else if (PubUtils.isNotNull(idByPointName) && !idByPointTag.equals(idByPointName)) {
                            return BusinessErrorCodeEnum.POINT_IMPORT_NAME_EXISTED.getMsg();
                        }
                    } else {
                        // In overwrite mode the tag must already exist, because saveData finds the
                        // point to update by its tag.
                        if (PubUtils.isNotNull(handleResult) && GlobalEnum.DATA_IMPORT_TYPE.覆盖数据.name().equals(handleResult)) {
                            return BusinessErrorCodeEnum.POINT_IMPORT_TAG_NOT_EXISTED.getMsg();
                        }
                    }
                    // errorMsg here is the sensitive-word result that already failed the isNotNull
                    // test, so it marks the row as valid.
                    return errorMsg;
                }
                return BusinessErrorCodeEnum.POINT_IMPORT_TAG_NOT_NULL.getMsg();
            }
            return BusinessErrorCodeEnum.POINT_IMPORT_NAME_NOT_NULL.getMsg();
        }
        return BusinessErrorCodeEnum.POINT_IMPORT_PLATFORM_NAME_NOT_NULL.getMsg();
    }

    /**
     * Builds the entity to save. Rows with an id, set in saveData from the tag lookup, become
     * updates with the tag nulled. Other rows get a new snowflake id and the enabled status.
     */
    private PlatformPermissionPoint convertData(PermissionPointImport permissionPointImport, Map<String, Long> pointNameMap, Map<String, Long> pointTagMap, Map<String, String> platFormMap) {
        PlatformPermissionPoint point = new PlatformPermissionPoint();
        String platformCode = platFormMap.get(permissionPointImport.getPlatformCode());
        point.setPlatformCode(platformCode);
        point.setName(permissionPointImport.getName());
        point.setTag(permissionPointImport.getTag());
        // The remark is copied only when present, so an empty cell leaves the entity's remark
        // unset.
        if (PubUtils.isNotNull(permissionPointImport.getRemark())) {
            point.setRemark(permissionPointImport.getRemark());
        }
        if (PubUtils.isNotNull(permissionPointImport.getId())){
            point.setId(permissionPointImport.getId());
            point.setTag(null);
        }else {
            point.setId(PubUtils.snowFlakeId());
            point.setStatus(GlobalEnum.STATUS.启用.getValue());
        }
        return point;
    }

    /**
     * Meant to be called after parsing. getResult builds handleResultVo's result from the success
     * count and the error messages, and that result is returned.
     */
    public ResultVo importResult() {
        resultUtils.getResult(ActionTypeEnum.IMPORT, handleResultVo, handleResultVo.getSuccessCount(), errorList);
        return ResultMapper.ok(handleResultVo.getResult());
    }
}
