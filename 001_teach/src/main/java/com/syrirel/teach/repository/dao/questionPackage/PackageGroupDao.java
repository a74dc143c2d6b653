/*
 * Creates, lists and updates question-package group rows through the generated group mapper, and
 * treats only rows with the FALSE delete flag as live. Groups are found by group number, package
 * number, group type or serial number. Writes use the selective mapper calls, so null fields are
 * left out of the statement.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.GroupTypeEnum;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.mapper.auto.TkPackageGroupMapper;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageGroupExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PackageGroupDao  {

    @Resource
    private TkPackageGroupMapper groupMapper;

    /**
     * A new group starts live with pave status false. templateNumbers is stored only when
     * non-empty; otherwise it stays null and insertSelective omits that column.
     */
    public void insertGroup(Long groupNumber,Long packageNumber,String pageNumber,Integer serialNumber,Integer groupType,String templateNumbers) {
        TkPackageGroup record =new TkPackageGroup();
        record.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
        record.setPackageNumber(packageNumber);
        record.setGroupNumber(groupNumber);
        record.setSerialNumber(serialNumber);
        record.setPageNumber(pageNumber);
        record.setGroupType(groupType);
        record.setPaveStatus(false);
        if(!EmptyUtil.isEmpty(templateNumbers)){
            record.setTemplateNumbers(templateNumbers);
        }
        // The creator comes from the login held for the current thread; with no login, creator 0
        // is stored rather than null.
        UcUserResearcherLoginVo vo = ThreadLocalHolder.getUserResearcherLoginVo();
        if(vo != null){
            record.setCreatorId(vo.getUserId());
        }else {
            record.setCreatorId(0L);
        }
        groupMapper.insertSelective(record);
    }


    public List<TkPackageGroup> getGroupListByPackageNumber(Long packageNumber){
        TkPackageGroupExample example = new TkPackageGroupExample();
        example.createCriteria().andPackageNumberEqualTo(packageNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return groupMapper.selectByExample(example);
    }


    /**
     * Matches the live group by groupNumber and writes only non-null fields, so a null or empty
     * templateNumbers keeps the stored value. Delete flag, pave status and creator are not touched
     * here.
     */
    public void update(Long groupNumber,String pageNumber,Long packageNumber,Integer serialNumber,Integer code,String templateNumbers){
        TkPackageGroupExample example = new TkPackageGroupExample();
        example.createCriteria().andGroupNumberEqualTo(groupNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        TkPackageGroup tkPackageGroup = new TkPackageGroup();
        tkPackageGroup.setPackageNumber(packageNumber);
        tkPackageGroup.setPageNumber(pageNumber);
        tkPackageGroup.setSerialNumber(serialNumber);
        tkPackageGroup.setGroupType(code);
        if(!EmptyUtil.isEmpty(templateNumbers)){
            tkPackageGroup.setTemplateNumbers(templateNumbers);
        }

        groupMapper.updateByExampleSelective(tkPackageGroup,example);
    }


    /**
     * Although it takes only a package number, it keeps only the QUESTION-type groups.
     */
    public List<TkPackageGroup> getGroupListByGroupType(Long packageNumber){
        TkPackageGroupExample example = new TkPackageGroupExample();
        example.createCriteria().andPackageNumberEqualTo(packageNumber)
                .andGroupTypeEqualTo(GroupTypeEnum.QUESTION.getCode()).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return groupMapper.selectByExample(example);
    }

    /**
     * Returns the first live ANSWER group with this package and serial number, or a new empty
     * TkPackageGroup when none match. It therefore never returns null, and callers must check the
     * fields instead. With no ordering, which of several matches comes first is left to the
     * database.
     */
    public TkPackageGroup getPackageGroupAnswerByParam(Long packageNumber,Integer serialNumber){
        TkPackageGroupExample example = new TkPackageGroupExample();
        example.createCriteria().andPackageNumberEqualTo(packageNumber).andSerialNumberEqualTo(serialNumber)
                .andGroupTypeEqualTo(GroupTypeEnum.ANSWER.getCode()).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return groupMapper.selectByExample(example).stream().findFirst().orElse(new TkPackageGroup());
    }
}
