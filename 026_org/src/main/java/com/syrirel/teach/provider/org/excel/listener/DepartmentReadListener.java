/*
 * Reads department rows from a spreadsheet through the EasyExcel listener callbacks. It rejects
 * rows without a name or code and buffers the rest by 1-based row number. The buffer is flushed
 * every BATCH_COUNT rows and once more when reading ends. Each flush fetches the rank code and the
 * existing departments for the district and school, checks every buffered row against them and
 * against its parent, then saves the row and adds it to the lookup maps. The total, the success
 * count and the error list carry across batches and are reported by importResult.
 */
package com.syrirel.teach.provider.org.excel.listener;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.excel.listener.ExcelReadListener;
import com.syrirel.teach.provider.org.enums.OrgErrorCodeEnum;
import com.syrirel.teach.provider.org.model.dto.DepartmentQueryDto;
import com.syrirel.teach.provider.org.model.entity.Department;
import com.syrirel.teach.provider.org.model.excel.DepartmentImport;
import com.syrirel.teach.provider.org.service.DepartmentService;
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
 * @ClassName: DepartmentReadListener
 * @Description: 系统内部组织架构导入
 */
public class DepartmentReadListener extends AnalysisEventListener<DepartmentImport> implements ExcelReadListener {

    private static final Logger log = LoggerFactory.getLogger(DepartmentReadListener.class);

    /**
     * Supplies the rank code and the existing departments, and inserts each accepted row.
     */
    private DepartmentService departmentService;

    private ResultUtils resultUtils;

    /**
     * Both ids scope the rank-code lookup and the existing-department query unchanged; saveData
     * writes schoolId, when present, over the district id.
     */
    private Long districtId;
    private Long schoolId;

    /**
     * 初始化本类：{@link DepartmentReadListener}
     */
    public DepartmentReadListener(DepartmentService departmentService,
                                  ResultUtils resultUtils,
                                  Long districtId, Long schoolId) {

        this.departmentService = departmentService;
        this.resultUtils = resultUtils;
        this.districtId = districtId;
        this.schoolId = schoolId;
    }

    /**
     * 对外返回结果 model
     */
    private HandleResultVo handleResultVo = new HandleResultVo();
    /**
     * 总条数
     */
    private Integer total = 0;
    /**
     * 成功条数
     */
    private Integer successCount = 0;
    /**
     * 错误信息
     */
    private List<String> errorList = new ArrayList<String>();

    /**
     * 缓存的数据
     */
    private Map<Integer, DepartmentImport> importDatas = new LinkedHashMap<>();

    /**
     * 已存在的数据
     */
    private Map<String, Department> fullNameExist = new HashMap<>();
    /**
     * Keyed by code and, like fullNameExist, filled by getExistDepartments and extended by
     * saveData.
     */
    private Map<String, Department> codeExist = new HashMap<>();

    /**
     * 层级code
     */
    private Integer rankCode = null;

    @Override
    public void invoke(DepartmentImport data, AnalysisContext context) {
        // Counted before validation, so rows rejected by checkNull still add to the reported
        // total.
        total++;
        // 当前行数
        Integer rowIndex = context.readRowHolder().getRowIndex();
        // 非空判断
        CommonError checkNull = checkNull(data);
        if (null != checkNull) {
            // The row index from the context is 0-based, so index 1 is reported as row 2.
            errorList.add(resultUtils.getErrMsg(actionType, rowIndex + 1, checkNull.getMsg()));
        } else {
            // 缓存数据
            importDatas.put(rowIndex + 1, data);
            // Clearing after persist keeps rows from being checked and saved twice;
            // doAfterAllAnalysed flushes the remainder.
            if (importDatas.size() >= BATCH_COUNT) {
                persist();
                importDatas.clear();
            }
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // Runs even when the buffer is empty, so the rank code and existing data are still queried
        // and a null rank code still throws.
        persist();
        log.info("所有数据解析完成！");
    }

    /**
     * 入库
     */
    private void persist() {
        // 层级code
        rankCode = departmentService.getRankCode(districtId, schoolId);
        // Aborts the flush before any row of this batch is checked or saved.
        if (PubUtils.isNull(rankCode)) {
            throw new BusinessException(OrgErrorCodeEnum.DISTRICT_ID_NOT_NULL);
        }
        // 获取已存在的机构数据
        getExistDepartments();
        // 校验导入的是否存在，如果存在直接给出错误信息
        if (!importDatas.isEmpty()) {
            // Rows are visited in sheet order. Each saved row joins the lookup maps, so a parent is
            // found only if it was saved before its children.
            for (Map.Entry<Integer, DepartmentImport> entry : importDatas.entrySet()) {
                Integer rowIndex = entry.getKey();
                DepartmentImport data = entry.getValue();
                // The map key is already 1-based, so it is passed without adding one as invoke
                // does.
                CommonError checkExist = checkExist(data);
                if (null != checkExist) {
                    errorList.add(resultUtils.getErrMsg(actionType, rowIndex, checkExist.getMsg()));
                } else {
                    saveData(data);
                    successCount++;
                }
            }
        }
        log.info("{}条数据，开始存储数据库！", successCount);

        log.info("存储数据库成功！");
    }

    /**
     * 将数据保存到缓存和父类模型内存中
     */
    private void saveData(DepartmentImport data) {

        Department department = CglibUtil.copy(data, Department.class);
        // When schoolId is set, the department is stored with schoolId as its district; the
        // districtId field keeps the import's district for getRankCode and getExistDepartments.
        department.setDistrictId(districtId);
        if (PubUtils.isNotNull(schoolId)) {
            department.setDistrictId(schoolId);
        }
        department.setRankCode(rankCode);

        Department parent = null;
        if (!StringUtils.isBlank(data.getParentFullName())) {
            parent = fullNameExist.get(data.getParentFullName());
            department.setParentId(parent.getId());
        }
        // The returned department's own full name and code key the maps, so later rows in any
        // batch see it as existing and can use it as a parent.
        department = departmentService.importData(department, parent);
        fullNameExist.put(department.getFullName(), department);
        codeExist.put(department.getCode(), department);
    }

    /**
     * 校验是否存在
     */
    private CommonError checkExist(DepartmentImport data) {
        // While either map is empty the duplicate checks are skipped and only the parent check
        // below runs.
        if (fullNameExist.isEmpty() || codeExist.isEmpty()) {

        } else {
            // For example, name "A" with parent full name "X/Y" is looked up as "A/X/Y".
            String fullName = data.getName() + "/" + data.getParentFullName();
            if (fullNameExist.containsKey(fullName)) {
                return ErrorCodeEnum.NAME_EXISTED;
            }
            String code = data.getCode();
            if (codeExist.containsKey(code)) {
                // A duplicate code yields the same error as a duplicate name.
                return ErrorCodeEnum.NAME_EXISTED;
            }
        }
        // Checked also while no department exists yet, since saveData reads the parent's id.
        if (!StringUtils.isBlank(data.getParentFullName())) {
            if (!fullNameExist.containsKey(data.getParentFullName())) {
                return OrgErrorCodeEnum.DEPARTMENT_PARENT_NOT_EXISTED;
            }
        }

        return null;
    }

    /**
     * 属性非空校验
     */
    private CommonError checkNull(DepartmentImport data) {
        // Name is checked first, so a row missing both reports only the missing name.
        if (StringUtils.isBlank(data.getName())) {
            return ErrorCodeEnum.NAME_NOT_NULL;
        }
        if (StringUtils.isBlank(data.getCode())) {
            return ErrorCodeEnum.CODE_NOT_NULL;
        }
        return null;
    }


    /**
     * 获取已存在的机构数据
     */
    private void getExistDepartments() {
        DepartmentQueryDto queryDto = new DepartmentQueryDto(districtId, schoolId);
        Map<String, Map<String, Department>> existDepartments = departmentService.getExistDepartments(queryDto);
        // An empty result leaves both maps as they were, including departments saved in earlier
        // batches; otherwise both are replaced by the service's "fullName" and "code" maps.
        if (!existDepartments.isEmpty()) {
            fullNameExist = existDepartments.get("fullName");
            codeExist = existDepartments.get("code");
        }
    }

    @Override
    public ResultVo importResult() {
        // Meant to be called after doAfterAllAnalysed, once total, successCount and errorList are
        // final.
        handleResultVo.setTotalCount(total);
        resultUtils.getResult(actionType, handleResultVo, successCount, errorList);
        return ResultMapper.ok(handleResultVo.getResult());
    }
}
