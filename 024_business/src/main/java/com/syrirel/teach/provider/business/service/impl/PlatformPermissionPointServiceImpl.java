/*
 * Manages platform permission points: create and edit first check that the name and the tag are
 * unique within one platform, list and tree read pages and turn status codes into labels, and
 * Excel import, template and data export go through EasyExcel. Import first stores an import task
 * marked as executing, then hands the file to a listener that reads the rows and calls back into
 * this service's batch save and update; if reading fails, the task is marked finished and failed.
 * Data export reuses the list query, so its filters and status labels match the paged view.
 * Several calls go through the injected service bean rather than this.
 */
package com.syrirel.teach.provider.business.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.enums.PlatFormEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.vo.BaseUserVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.enums.BusinessErrorCodeEnum;
import com.syrirel.teach.provider.business.excel.handler.PermissionPointWriteHandler;
import com.syrirel.teach.provider.business.excel.listener.PermissionPointImportListener;
import com.syrirel.teach.provider.business.mapper.PlatformPermissionPointMapper;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointDto;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointQueryDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.model.entity.PlatformPermissionPoint;
import com.syrirel.teach.provider.business.model.excel.PermissionPointExport;
import com.syrirel.teach.provider.business.model.excel.PermissionPointImport;
import com.syrirel.teach.provider.business.model.vo.PlatformPermissionPointVo;
import com.syrirel.teach.provider.business.service.ImportTaskService;
import com.syrirel.teach.provider.business.service.PlatformPermissionPointService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.date.DateUtils;
import com.syrirel.teach.util.excel.ExcelUtil;
import com.syrirel.teach.util.message.ResultUtils;
import com.syrirel.teach.util.oss.AliYunOssUtil;
import com.syrirel.teach.util.redis.RedisUtil;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 平台权限表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformPermissionPointServiceImpl extends BaseServiceImpl<PlatformPermissionPointMapper, PlatformPermissionPoint> implements PlatformPermissionPointService {
    private static final Logger log = LoggerFactory.getLogger(PlatformPermissionPointServiceImpl.class);
    @Resource
    private PlatformPermissionPointMapper platformPermissionPointMapper;
    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private ImportTaskService importTaskService;
    /**
     * This class's own service bean, used for list, exportDataList, saveBatch and updateBatchById
     * so those calls go through the Spring bean; it is also handed to the import listener, which
     * calls back into it.
     */
    @Resource
    private PlatformPermissionPointService platformPermissionPointService;
    @Resource
    private ResultUtils resultUtils;
    @Resource
    private AliYunOssUtil aliYunOssUtil;
    @Override
    public Boolean save(PlatformPermissionPointDto platformPermissionPointDto) {
        //操作前置：校验权限点名称是否已经存在
        checkPointName(null,platformPermissionPointDto.getName(),platformPermissionPointDto.getPlatformCode());
        //操作前置：校验权限点标签是否已经存在
        checkPointTag(null,platformPermissionPointDto.getTag(),platformPermissionPointDto.getPlatformCode());
        // New points always start in the enabled state, whatever status the caller sent.
        platformPermissionPointDto.setStatus(GlobalEnum.PLATFORM_ROLE_PERMISSION_STATUS.开启.getValue());
        PlatformPermissionPoint platformPermissionPoint = CglibUtil.copy(platformPermissionPointDto, PlatformPermissionPoint.class);
        return save(platformPermissionPoint);
    }




    @Override
    public Boolean update(PlatformPermissionPointDto platformPermissionPointDto) {
        //操作前置：校验权限点名称是否已经存在
        checkPointName(platformPermissionPointDto.getId(),platformPermissionPointDto.getName(),platformPermissionPointDto.getPlatformCode());
        //操作前置：校验权限点标签是否已经存在
        checkPointTag(platformPermissionPointDto.getId(),platformPermissionPointDto.getTag(),platformPermissionPointDto.getPlatformCode());

        // Cleared only after both checks, because the checks filter by platform code and tag; the
        // copied entity then carries neither into updateById.
        platformPermissionPointDto.setPlatformCode(null);
        //平台code和标签不允许修改
        platformPermissionPointDto.setTag(null);
        PlatformPermissionPoint platformPermissionPoint = CglibUtil.copy(platformPermissionPointDto, PlatformPermissionPoint.class);
        // The update time is stamped here rather than taken from the DTO.
        platformPermissionPoint.setUpdatedTime(LocalDateTime.now());
        return updateById(platformPermissionPoint);
    }

    @Override
    public Boolean delete(List<Long> ids) {
        return removeByIds(ids);
    }

    @Override
    public PlatformPermissionPointVo getById(Long id) {
        PlatformPermissionPoint platformPermissionPoint = super.getById(id);
        // A missing or unknown id gives null, not an exception.
        if (platformPermissionPoint == null) {
            return null;
        }
        return CglibUtil.copy(platformPermissionPoint, PlatformPermissionPointVo.class);
    }

    @Override
    public PageVo<PlatformPermissionPointVo> list(PlatformPermissionPointQueryDto platformPermissionPointQueryDto) {
        LambdaQueryWrapper<PlatformPermissionPoint> wrapper = QueryAnalysis.getLambdaQueryWrapper(PlatformPermissionPoint.class, platformPermissionPointQueryDto);
        //按照创建时间倒排序
        wrapper.orderByDesc(PlatformPermissionPoint::getCreatedTime);
        PageVo<PlatformPermissionPointVo> pageVo = list(wrapper, platformPermissionPointQueryDto, PlatformPermissionPointVo.class);
        // peek changes each row in place; the collected list holds the same objects.
        pageVo.setRows(pageVo.getRows().stream()
                .peek(e -> {
                    // statusValue keeps the raw code and status becomes its display label, e.g. a
                    // code found in the map becomes that label, while an unknown code leaves
                    // status null.
                    e.setStatusValue(e.getStatus());
                    e.setStatus(GlobalEnum.PLATFORM_ROLE_PERMISSION_STATUS.map.get(e.getStatus()));
                }).collect(Collectors.toList()));
        return pageVo;
    }

    @Override
    public List<PlatformPermissionPointVo> tree(PlatformPermissionPointQueryDto platformPermissionPointQueryDto) {
        // The top-level rows and their total count come from two separate mapper queries that
        // share the same filter DTO.
        PageVo<PlatformPermissionPointVo> page = new PageVo<>(platformPermissionPointMapper.getOneLevelList(platformPermissionPointQueryDto), platformPermissionPointMapper.getOneLevelCount(platformPermissionPointQueryDto));
        List<PlatformPermissionPointVo> resultList = page.getRows();

        //根据条件进行查询
        platformPermissionPointQueryDto.setPageNum(null);
        // list takes its paging from this DTO, so clearing it here also changes the caller's DTO;
        // the second query then fetches the matching rows used as candidate children.
        platformPermissionPointQueryDto.setPageSize(null);
        PageVo<PlatformPermissionPointVo> pageVo = list(platformPermissionPointQueryDto);
        List<PlatformPermissionPointVo> PlatformPermissionPointList = pageVo.getRows();

        // Only one level is attached: top-level items get childList, but the children themselves
        // get no childList or hasChildren set here. Because the children come from list(), their
        // status is already a label.
        resultList.forEach(item -> {
            // Ids are compared as strings, e.g. item id 12 becomes "12" and matches every row
            // whose parentId is 12.
            List<PlatformPermissionPointVo> childList = getChildren(PlatformPermissionPointList, item.getId()+"");
            if (childList != null && childList.size() > 0) {
                item.setChildList(childList);
                item.setHasChildren(true);
            } else {
                item.setHasChildren(false);
            }
        });
        return resultList;
    }

    @Override
    public ResultVo batchImport(MultipartFile file, HttpServletRequest request) throws IOException {
        //创建导入任务表
        Long importTaskId = PubUtils.snowFlakeId();
        ImportTaskDto importTaskDto = new ImportTaskDto();
        importTaskDto.setId(importTaskId);
        importTaskDto.setName(DateUtils.getTodayDate() + "-" + "权限点导入");
        importTaskDto.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.执行中.getValue());
        // The header named by the JWT token prefix holds the token, and that token is the Redis
        // key for the cached user JSON; with no token or no cached entry, the task has no
        // executor.
        String token = request.getHeader(baseCoreProperties.getJwt().getTokenPrefix());
        if (PubUtils.isNotNull(token)) {
            Object userInfoRedis = redisUtil.get(token);
            if (PubUtils.isNotNull(userInfoRedis)) {
                BaseUserVo userCenterLoginVo = JSONUtil.toBean(String.valueOf(userInfoRedis), BaseUserVo.class);
                Long userId = userCenterLoginVo.getUserId();
                importTaskDto.setExecutePerson(String.valueOf(userId));
            }
        }
        ImportTask importTask = CglibUtil.copy(importTaskDto, ImportTask.class);
        // The task is stored before the file is read, so the listener, which gets the DTO with the
        // same id, can update it while reading and at the end.
        importTaskService.saveOrUpdate(importTask);
        //读取导入文件中的数据
        try{
            PermissionPointImportListener listener = new PermissionPointImportListener(resultUtils, request, platformPermissionPointService, aliYunOssUtil, importTaskDto,importTaskService, baseCoreProperties);
            // Reads the first sheet into PermissionPointImport rows; the listener collects the
            // result that is returned below.
            EasyExcel.read(file.getInputStream(), PermissionPointImport.class, listener).sheet().doRead();
            return listener.importResult();
        }catch (Exception e){
            //读取文件异常时：更新导入任务表执行状态为已完成、执行结果为失败
            importTask.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.已完成.getValue());
            importTask.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.失败.getValue());
            importTaskService.saveOrUpdate(importTask);
            throw e;
        }
    }

    @Override
    public void exportTemplate(HttpServletResponse response) {
        String nowDate = DateUtils.formatDate(new Date());
        // Null data writes a template with headers only, and the handler is given the header
        // height that PermissionPointImport defines.
        ExcelUtil.writeExcel(response, null, "权限点模板" + nowDate, "权限点信息",
                PermissionPointImport.class, new PermissionPointWriteHandler(PermissionPointImport.getHeadHeight())
        );
    }

    @Override
    public void exportData(PlatformPermissionPointQueryDto queryDto, HttpServletResponse response) {
        // Goes through list(), so the page number and page size in queryDto limit which rows are
        // exported.
        List<PermissionPointExport> exportList = platformPermissionPointService.exportDataList(queryDto);
        String nowDate = DateUtils.getTodayDate();
        ExcelUtil.writeExcel(response, exportList, "权限点数据" + nowDate, "权限点信息", PermissionPointExport.class);
    }

    @Override
    public List<PermissionPointExport> exportDataList(PlatformPermissionPointQueryDto queryDto) {
        return platformPermissionPointService.list(queryDto)
                .getRows()
                .stream()
                .map(vo -> {
                    PermissionPointExport export = CglibUtil.copy(vo, PermissionPointExport.class);
                    // The id is written as text, and the creation time is formatted as a string,
                    // for the sheet.
                    export.setId(vo.getId().toString());
                    export.setCreatedTime(DateUtils.localDateTimeToString(vo.getCreatedTime()));
                    //平台code
                    export.setPlatformCode(PlatFormEnum.map.get(vo.getPlatformCode()));
                    return export;
                })
                .collect(Collectors.toList());
    }

    @Override
    public void batchUpdateImport(List<PlatformPermissionPoint> importSaveList, List<PlatformPermissionPoint> importUpdateList, HttpServletRequest request) {
        // New rows are saved before existing ones are updated; a false result from either batch
        // throws, and the update step is then skipped. Each step runs only when PubUtils.isNotNull
        // accepts its list.
        if(PubUtils.isNotNull(importSaveList)){
            Boolean saveBoo = platformPermissionPointService.saveBatch(importSaveList);
            if(!saveBoo){
                throw new BusinessException(BusinessErrorCodeEnum.POINT_SAVE_FAILED);
            }
        }
        if(PubUtils.isNotNull(importUpdateList)){
            Boolean updateBoo = platformPermissionPointService.updateBatchById(importUpdateList);
            if(!updateBoo){
                throw new BusinessException(BusinessErrorCodeEnum.POINT_UPDATE_FAILED);
            }
        }
    }

    private List<PlatformPermissionPointVo> getChildren(List<PlatformPermissionPointVo> list, String parentId) {
        // A null parentId becomes "", so such rows never match a numeric id string.
        return list.stream().filter(x -> (x.getParentId() != null ? (x.getParentId()+"") : "").equals(parentId)).collect(Collectors.toList());
    }

    /**
     * 校验权限点名称是否已经存在
     * @param id:编辑时传id，排除自身；新增时传null
     * @param name
     * @param platformCode
     */
    private void checkPointName(Long id, String name, String platformCode) {
        LambdaQueryWrapper<PlatformPermissionPoint> queryWrapper =
                Wrappers.<PlatformPermissionPoint>lambdaQuery()
                        .eq(BaseEntity::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                        .eq(PlatformPermissionPoint::getName, name)
                        .eq(PlatformPermissionPoint::getPlatformCode,platformCode);
        // When editing, the point's own row is excluded, e.g. saving point 5 with its current name
        // does not count point 5 as a duplicate.
        if(PubUtils.isNotNull(id)){
            queryWrapper.ne(BaseEntity::getId,id);
        }
        int count = count(queryWrapper);
        // Only rows with the normal delete flag count, so a deleted point with the same name on
        // the same platform does not block a new one.
        if (count > 0)
            throw new BusinessException(BusinessErrorCodeEnum.POINT_IMPORT_NAME_EXISTED);
    }

    /**
     * 校验权限点标签是否已经存在
     * @param id:编辑时传id，排除自身；新增时传null
     * @param tag：标签英文名
     * @param platformCode：平台code
     */
    private void checkPointTag(Long id, String tag,String platformCode) {
        LambdaQueryWrapper<PlatformPermissionPoint> queryWrapper =
                Wrappers.<PlatformPermissionPoint>lambdaQuery()
                        .eq(BaseEntity::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                        .eq(PlatformPermissionPoint::getTag, tag)
                        .eq(PlatformPermissionPoint::getPlatformCode,platformCode);
        if(PubUtils.isNotNull(id)){
            queryWrapper.ne(BaseEntity::getId,id);
        }
        int count = count(queryWrapper);
        // Tags are unique per platform in the same way as names; the tag is checked only after the
        // name check has passed.
        if (count > 0)
            throw new BusinessException(BusinessErrorCodeEnum.POINT_IMPORT_TAG_EXISTED);
    }
}
