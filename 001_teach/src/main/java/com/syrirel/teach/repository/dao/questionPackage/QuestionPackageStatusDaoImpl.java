/*
 * Keeps a status row for each package, group, template or coordinate, told apart by the row's type
 * and keyed by the number field that type uses. Rows are created singly by
 * `saveOrUpdatePackageStatus`, or in a batch of PENDING rows for several groups. Later, bulk
 * updates set status by coordinate, group or template number. `getOneByNumberAndType` decides
 * which existing row a save changes, so the type code on the DTO controls both the lookup and the
 * update. The class also reads question–coordinate relation rows used alongside these statuses.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.QuestionPackageStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageStatusMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageStatusBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatusExample;
import com.syrirel.teach.repository.model.dto.groupTask.PackageStatusDto;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageStatusCountDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionPackageStatusDaoImpl extends BaseDao<TkQuestionPackageStatus> {

    private static final Logger log = LoggerFactory.getLogger(QuestionPackageStatusDaoImpl.class);

    @Resource
    private TkQuestionPackageStatusMapper packageStatusMapper;

    @Resource
    private TkQuestionPackageStatusBizMapper packageStatusBizMapper;

    @Resource
    private TkQuestionCoordinateRelateMapper questionCoordinateRelateMapper;

    /**
     * Gives the first live relation that matches both the question and the coordinate number, or
     * null when there is none.
     */
    public TkQuestionCoordinateRelate getCoordByQuestionNumber(Long questionNumber, Long coordinateNumber){
        TkQuestionCoordinateRelateExample example = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria c = example.createCriteria();
        c.andQuestionNumberEqualTo(questionNumber).andCoordinateNumberEqualTo(coordinateNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return questionCoordinateRelateMapper.selectByExample(example).stream().findFirst().orElse(null);
    }

    /**
     * `dto` must not be null. A filter is added only when its value is neither null nor 0, so 0
     * means "any". For example, package 5 with group 0 matches every live row of package 5 in
     * every group. Deleted rows are always excluded.
     */
    public List<TkQuestionPackageStatus> queryListByParam(PackageStatusDto dto){
        TkQuestionPackageStatusExample example = new TkQuestionPackageStatusExample();
        TkQuestionPackageStatusExample.Criteria c = example.createCriteria();
        if(null!=dto.getPackageNumber()&&0!=dto.getPackageNumber()){
            c.andPackageNumberEqualTo(dto.getPackageNumber());
        }
        if(null!=dto.getGroupNumber()&&0!=dto.getGroupNumber()){
            c.andGroupNumberEqualTo(dto.getGroupNumber());
        }
        if(null!=dto.getTemplateNumber()&&0!=dto.getTemplateNumber()){
            c.andTemplateNumberEqualTo(dto.getTemplateNumber());
        }
        if(null!=dto.getCoordinateNumber()&&0!=dto.getCoordinateNumber()){
            c.andCoordinateNumberEqualTo(dto.getCoordinateNumber());
        }
        if(null!=dto.getType()&&0!=dto.getType()){
            c.andTypeEqualTo(dto.getType());
        }
        c.andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return packageStatusMapper.selectByExample(example);
    }

    /**
     * Returns true only when the insert or update touched at least one row. A new row takes all
     * four numbers, the status and the type from the DTO. An existing row gets only its status
     * changed, because the update is selective and every other field is either unchanged or set to
     * null.
     */
    public Boolean saveOrUpdatePackageStatus(PackageStatusDto dto){
        TkQuestionPackageStatus existData = getOneByNumberAndType(dto);
        int i = 0;
        if(null == existData){
            i = this.create(TkQuestionPackageStatus.builder()
                    .packageNumber(dto.getPackageNumber())
                    .groupNumber(dto.getGroupNumber())
                    .templateNumber(dto.getTemplateNumber())
                    .coordinateNumber(dto.getCoordinateNumber())
                    .status(dto.getStatus())
                    .type(dto.getType())
                    .build());
        }else{
            existData.setStatus(dto.getStatus());
            // left out of the update, so the column's ON UPDATE sets the time of the change
            existData.setUpdateTime(null);
            i = packageStatusMapper.updateByPrimaryKeySelective(existData);
        }
        return i>0;
    }

    /**
     * Matches on the type, the delete flag and only the number that belongs to that type. For
     * example, a GROUP-type DTO matches on its group number and ignores its package number. If the
     * type matches none of the four codes, only the type and the delete flag are used.
     */
    public TkQuestionPackageStatus getOneByNumberAndType(PackageStatusDto dto){
        TkQuestionPackageStatus tkQuestionPackageStatus = new TkQuestionPackageStatus();
        if(QuestionPackageTypeEnum.PACKAGE.getCode().equals(dto.getType())){
            tkQuestionPackageStatus.setPackageNumber(dto.getPackageNumber());
        }
        if(QuestionPackageTypeEnum.GROUP.getCode().equals(dto.getType())){
            tkQuestionPackageStatus.setGroupNumber(dto.getGroupNumber());
        }
        if(QuestionPackageTypeEnum.TEMPLATE.getCode().equals(dto.getType())){
            tkQuestionPackageStatus.setTemplateNumber(dto.getTemplateNumber());
        }
        if(QuestionPackageTypeEnum.COORDINATE.getCode().equals(dto.getType())){
            tkQuestionPackageStatus.setCoordinateNumber(dto.getCoordinateNumber());
        }
        tkQuestionPackageStatus.setType(dto.getType());
        tkQuestionPackageStatus.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
        return selectOne(tkQuestionPackageStatus);
    }

    /**
     * `groupNumberList` must not be null. Each group gets one PENDING row under the package, with
     * template and coordinate numbers 0; `queryListByParam` treats 0 as an absent filter.
     */
    public void insertBatchPackageStatus(List<Long> groupNumberList, Long packageNumber, Long userId, Integer type) {
        List<TkQuestionPackageStatus> packageStatuses = new ArrayList<>();
        for (Long groupNumber : groupNumberList) {
            TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
            packageStatus.setPackageNumber(packageNumber);
            packageStatus.setGroupNumber(groupNumber);
            packageStatus.setCoordinateNumber(0L);
            packageStatus.setCreateTime(new Date());
            packageStatus.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
            packageStatus.setStatus(QuestionPackageStatusEnum.PENDING.getCode());
            packageStatus.setType(type);
            packageStatus.setTemplateNumber(0L);
            packageStatus.setUpdateTime(new Date());
            packageStatuses.add(packageStatus);
        }
        packageStatusBizMapper.insertBatchPackageStatus(packageStatuses);
    }

    /**
     * Hands the status and package list to the business mapper and returns its per-package counts
     * as given.
     */
    public List<QuestionPackageStatusCountDto> getCountByTypeAndStatus(Integer status, List<Long> packageNumberList){
        log.info("获取模板化完成分组数:status=={},packageNumberList=={}", status, packageNumberList);
        return packageStatusBizMapper.getCountByTypeAndStatus(status,packageNumberList);
    }

    public void updateGroupNumberByPackageAndTempNumber(Long packageNumber, Long groupNumber, Long templateNumber,Integer type){
        log.info("updateGroupNumberByPackageAndTempNumber*****{},{},{},{}",packageNumber,groupNumber,templateNumber,type);
         // The package, group and template numbers are required and throw PARAMETER_IS_NULL when
         // null. `type` is passed through even when null.
         if(packageNumber==null||groupNumber==null||templateNumber==null){
             throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
         }
        packageStatusBizMapper.updateGroupNumberByPackageAndTempNumber(packageNumber,groupNumber,templateNumber,type);
    }

    /**
     * Changes every row with this coordinate number, whatever its type or delete flag. The row's
     * only non-null field is the status, so it is the only column written. Returns the
     * affected-row count.
     */
    public int updateCoordinateStatus(Long coordinateNumber,int status){
        TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
        packageStatus.setStatus(status);
        TkQuestionPackageStatusExample ex = new TkQuestionPackageStatusExample();
        TkQuestionPackageStatusExample.Criteria criteria = ex.createCriteria();
        criteria.andCoordinateNumberEqualTo(coordinateNumber);
        return packageStatusMapper.updateByExampleSelective(packageStatus,ex);
    }

    /**
     * The whole update is defined in the generated mapper; this method only passes the group
     * number on.
     */
    public void updatePackageStatusByGroupNum(Long number){
        packageStatusMapper.updatePackageStatusByGroupNum(number);
    }

    /**
     * Marks the GROUP-type rows for this group number BEING_PROCESSED; rows of other types that
     * share the group number stay unchanged.
     */
    public void updateGroupStatusByGroupNum(Long number){
        TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
        packageStatus.setStatus(QuestionPackageStatusEnum.BEING_PROCESSED.getCode());
        TkQuestionPackageStatusExample ex = new TkQuestionPackageStatusExample();
        TkQuestionPackageStatusExample.Criteria criteria = ex.createCriteria();
        criteria.andGroupNumberEqualTo(number);
        criteria.andTypeEqualTo(QuestionPackageTypeEnum.GROUP.getCode());
        packageStatusMapper.updateByExampleSelective(packageStatus,ex);
    }

    /**
     * Same shape as the group update, but it selects TEMPLATE-type rows by template number.
     */
    public void updateTemplateStatusByTemplateNum(Long number){
        TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
        packageStatus.setStatus(QuestionPackageStatusEnum.BEING_PROCESSED.getCode());
        TkQuestionPackageStatusExample ex = new TkQuestionPackageStatusExample();
        TkQuestionPackageStatusExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(number);
        criteria.andTypeEqualTo(QuestionPackageTypeEnum.TEMPLATE.getCode());
        packageStatusMapper.updateByExampleSelective(packageStatus,ex);
    }

    /**
     * Selects COORDINATE-type rows by template number, not by coordinate number, so every
     * coordinate row under the template is marked BEING_PROCESSED at once.
     */
    public void updateCoordinateStatusByTemplateNum(Long number){
        TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
        packageStatus.setStatus(QuestionPackageStatusEnum.BEING_PROCESSED.getCode());
        TkQuestionPackageStatusExample ex = new TkQuestionPackageStatusExample();
        TkQuestionPackageStatusExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(number);
        criteria.andTypeEqualTo(QuestionPackageTypeEnum.COORDINATE.getCode());
        packageStatusMapper.updateByExampleSelective(packageStatus,ex);
    }

    /**
     * Returns null, not an empty list, when the package number is empty, so callers must check for
     * null before iterating.
     */
    public List<TkQuestionPackageStatus> getStatusByPackageNumber(Long packageNumber) {
        if(!EmptyUtil.isEmpty(packageNumber)){
            TkQuestionPackageStatusExample ex = new TkQuestionPackageStatusExample();
            ex.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andPackageNumberEqualTo(packageNumber);
            return packageStatusMapper.selectByExample(ex);
        }
        return null;
    }

    /**
     * Lists the live question–coordinate relations under a template; a template with none gives an
     * empty list from the mapper.
     */
    public List<TkQuestionCoordinateRelate> getCoordByTemplateNum(Long number){
        TkQuestionCoordinateRelateExample relateExample = new TkQuestionCoordinateRelateExample();
        relateExample.createCriteria().andTemplateNumberEqualTo(number).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return questionCoordinateRelateMapper.selectByExample(relateExample);
    }
}
