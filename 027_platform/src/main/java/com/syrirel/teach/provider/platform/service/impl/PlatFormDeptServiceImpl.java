/*
 * Pulls the department list of one platform record from FeiShu and upserts it into the department
 * table. It then hands every fetched department id, plus "0", to PlatFormUserService so the users
 * are synced afterwards. Existing rows are matched by open department id: a matched row keeps its
 * id and is updated, and an unmatched one gets a new snowflake id and is inserted. The department
 * save and the user-sync call run inside one transaction that rolls back on any exception. list
 * builds its query from the DTO and is also used internally to load the current rows.
 */
package com.syrirel.teach.provider.platform.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.platform.enums.PlatformErrorCodeEnum;
import com.syrirel.teach.provider.platform.mapper.PlatFormDeptMapper;
import com.syrirel.teach.provider.platform.model.dto.PlatFormDeptQueryDto;
import com.syrirel.teach.provider.platform.model.entity.PlatFormDeptInfo;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;
import com.syrirel.teach.provider.platform.model.vo.PlatFormDeptVo;
import com.syrirel.teach.provider.platform.service.PlatFormDeptService;
import com.syrirel.teach.provider.platform.service.PlatFormService;
import com.syrirel.teach.provider.platform.service.PlatFormUserService;
import com.syrirel.teach.pub.api.model.vo.FeiShuDeptVo;
import com.syrirel.teach.pub.api.service.FeiShuService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.SnowFlakeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PlatFormDeptServiceImpl extends BaseServiceImpl<PlatFormDeptMapper, PlatFormDeptInfo> implements PlatFormDeptService {

    @Resource
    private PlatFormDeptMapper platFormDeptMapper;
    @Resource
    private FeiShuService feiShuService;

    @Resource
    private PlatFormUserService platFormUserService;

    @Resource
    private PlatFormService platFormService;

    /**
     * 同步部门信息
     *
     * @param dataId
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean syncDeptInfo(Long dataId) {
        //查询应用信息
        PlatFormInfo platFormInfo = platFormService.getById(dataId);
        // All three values are needed for the FeiShu calls, so the sync fails fast with a business
        // error before anything is fetched or written.
        if (PubUtils.isNull(platFormInfo) || PubUtils.isNull(platFormInfo.getAppId()) || PubUtils.isNull(platFormInfo.getAppSecret())){
            throw new BusinessException(PlatformErrorCodeEnum.PLATFORM_ID_SECRET_NULL_ERROR);
        }
        // The string "0" is passed as the department id here, and the same value is added again
        // before the user sync.
        List<FeiShuDeptVo> deptList = feiShuService.getDeptList("0", platFormInfo.getAppId(), platFormInfo.getAppSecret());
        // platFormInfo was loaded by dataId, so its id equals dataId and every converted row is
        // tagged with this platform.
        List<PlatFormDeptInfo> platFormDeptInfos = deptConvert(deptList, platFormInfo.getId());

        //查询所有的数据
        final PlatFormDeptQueryDto queryDto = new PlatFormDeptQueryDto();
        // Only undeleted rows of this platform are loaded, so a deleted row whose open id comes
        // back is not reused but gets a fresh id.
        queryDto.queryUnDelete();
        queryDto.setDataId(dataId);
        final List<PlatFormDeptVo> rows = this.list(queryDto).getRows();
        //数据补齐
        final Map<String, Long> deptMap = new HashMap<>();
        // If two stored rows share an open department id, the later one in the list wins.
        for (PlatFormDeptVo vo : rows) {
            deptMap.put(vo.getOpenDepartmentId(), vo.getId());
        }
        // Assigning an existing id makes saveOrUpdateBatch update that row instead of inserting a
        // duplicate. For example, if stored row 11 has open id "od-a", a fetched "od-a" gets id
        // 11, while a new "od-b" gets a snowflake id.
        for (PlatFormDeptInfo dept : platFormDeptInfos) {
            if (deptMap.containsKey(dept.getOpenDepartmentId())) {
                dept.setId(deptMap.get(dept.getOpenDepartmentId()));
            } else {
                dept.setId(SnowFlakeUtil.getId());
            }
        }
        Boolean result = super.saveOrUpdateBatch(platFormDeptInfos);
        if (result) {
            // User sync runs only when the batch save reports success. It uses the full FeiShu
            // list, including departments that already existed.
            List<String> openDeptIds = deptList.stream().map(deptVo -> deptVo.getOpenDepartmentId()).collect(Collectors.toList());
            //父级id 为 0 也要查
            openDeptIds.add("0");
            // This runs inside this method's transaction, so an exception escaping it also rolls
            // back the department writes.
            platFormUserService.syncUserInfo(openDeptIds, platFormInfo);
        }
        return result;
    }

    /**
     * 查询部门列表
     * @param queryDto
     * @return
     */
    @Override
    public PageVo<PlatFormDeptVo> list(PlatFormDeptQueryDto queryDto) {
        QueryWrapper<PlatFormDeptInfo> queryWrapper = QueryAnalysis.getQueryWrapper(PlatFormDeptInfo.class, queryDto);
        return super.list(queryWrapper,queryDto,PlatFormDeptVo.class);
    }

    /**
     * 部门类型转换
     * @param feiShuDeptVoList
     * @param dataId
     * @return
     */
    private List<PlatFormDeptInfo> deptConvert(List<FeiShuDeptVo> feiShuDeptVoList, Long dataId) {
        List<PlatFormDeptInfo> resultList = new ArrayList<>();
        for (FeiShuDeptVo vo : feiShuDeptVoList) {
            // CglibUtil copies the same-named properties. order has no matching name, so it is
            // moved into sort by hand.
            PlatFormDeptInfo deptInfo = CglibUtil.copy(vo, PlatFormDeptInfo.class);
            deptInfo.setSort(vo.getOrder());
            deptInfo.setDataId(dataId);
            resultList.add(deptInfo);
        }
        return resultList;
    }

}
