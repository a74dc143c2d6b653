/*
 * Data-access component for question-package templates, the coordinate rows bound to them, their
 * questions, groups, package status rows and task relations, backed by Spring-injected MyBatis
 * generated mappers plus hand-written biz mappers. Most methods build a generated Example with
 * criteria and pass it to one mapper. Selective updates start from a fresh entity and fill only
 * the fields to change, because updateByExampleSelective writes just the non-null fields. The
 * class holds no state beyond the injected mappers. The one method that writes to two tables is
 * updateGroup, which can also update the package start path.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.enums.TemplateTypeEnum;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkPackageGroupMapper;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageMapper;
import com.syrirel.teach.repository.mapper.biz.TkPackageTemplateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageStatusBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkTaskRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageGroupExample;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatusExample;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.dto.template.TemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateEditDto;
import com.syrirel.teach.repository.model.dto.template.TemplateUpdateDto;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.repository.model.request.TemplateRequest;
import com.syrirel.teach.repository.model.request.TemplateRequestList;
import com.syrirel.teach.repository.model.request.cutRequest.CutInfoRequest;
import com.syrirel.teach.repository.model.vo.template.GroupVo;
import com.syrirel.teach.repository.model.vo.template.TemplateVo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PackageTemplateDao {

    /**
     * The biz mapper serves the hand-written statements (paged listing, listing-status update,
     * batch template insert, group lookup); the generated mappers below are driven by Example
     * criteria.
     */
    @Resource
    private TkPackageTemplateBizMapper tkPackageTemplateBizMapper;

    @Resource
    private TkQuestionPackageMapper tkQuestionPackageMapper;

    @Resource
    private TkQuestionCoordinateRelateMapper tkQuestionCoordinateRelateMapper;

    @Resource
    private TkPackageTemplateMapper tkPackageTemplateMapper;

    @Resource
    private TkTaskRelateBizMapper tkTaskRelateBizMapper;

    @Resource
    private TkQuestionPackageStatusBizMapper tkQuestionPackageStatusBizMapper;

    @Resource
    private TkQuestionMapper tkQuestionMapper;

    @Resource
    private TkPackageGroupMapper tkPackageGroupMapper;


    /**
     * Both pager fields must be set before delegating; the biz mapper reads paging and filters
     * from the dto itself.
     */
    public List<TemplateVo> list(TemplateDto templateDto) {

        Assert.notNull(templateDto.getPager().getCurrent(), KnowledgeGraphErrorCode.PARAMSERROR);

        Assert.notNull(templateDto.getPager().getPageSize(), KnowledgeGraphErrorCode.PARAMSERROR);

        return tkPackageTemplateBizMapper.selectList(templateDto);

    }

    public int updateListingStatus(TemplateUpdateDto templateUpdateDto) {
        return tkPackageTemplateBizMapper.updateListingStatus(templateUpdateDto);
    }


    /**
     * Matches on template number rather than primary key and only among rows whose delete flag is
     * FALSE. When nothing matches, it returns a new empty TkPackageTemplate instead of null, so
     * callers see null fields rather than a null object. With several matches, the first row the
     * mapper returns wins.
     */
    public TkPackageTemplate selectByNyumber(Long id){
        Assert.notNull(id,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageTemplateExample ex=new TkPackageTemplateExample();
        ex.createCriteria().andTemplateNumberEqualTo(id).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkPackageTemplate> tkPackageTemplateList= tkPackageTemplateMapper.selectByExample(ex);
        if (CollectionUtil.isEmpty(tkPackageTemplateList)){
            return new TkPackageTemplate();
        }
        return tkPackageTemplateList.get(0);
    }



    /**
     * Looks up by package number with no delete-flag filter, so flagged packages can match as
     * well; the first returned row is used.
     */
    public TkQuestionPackage selectPackageByCode(Long packageNumber) {
        TkQuestionPackageExample ex = new TkQuestionPackageExample();
        TkQuestionPackageExample.Criteria criteria = ex.createCriteria();
        criteria.andPackageNumberEqualTo(packageNumber);
        List<TkQuestionPackage> tkQuestionPackages =tkQuestionPackageMapper.selectByExample(ex);
        Assert.notNull(tkQuestionPackages,KnowledgeGraphErrorCode.LISTEMPTY);
        return tkQuestionPackages.get(0) ;
    }






    /**
     * Returns every coordinate relation of the template, whatever its coordinate type, bound
     * question or delete flag.
     */
    public List<TkQuestionCoordinateRelate> selectCoordinateByTemplateCode(Long templateNumber) {
        Assert.notNull(templateNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateNumber);
        return tkQuestionCoordinateRelateMapper.selectByExample(ex);
    }





    /**
     * Narrows to template type 2 within one group of one package; both numbers are required, and
     * there is no delete-flag filter.
     */
    public List<TkPackageTemplate> selectAnswer(Long groupNumber, Long packageNumber) {
        Assert.notNull(groupNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(packageNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageTemplateExample ex = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateTypeEqualTo(2);
        criteria.andGroupNumberEqualTo(groupNumber);
        criteria.andPackageNumberEqualTo(packageNumber);
        return tkPackageTemplateMapper.selectByExample(ex);
    }







    /**
     * Builds a single IN criterion over the given template numbers; a null list is rejected by the
     * assert, and deleted rows are not filtered out.
     */
    public List<TkPackageTemplate> selectByTemplateNumberList(List<Long> templateNumberList){
        Assert.notNull(templateNumberList,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageTemplateExample ex = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberIn(templateNumberList);
        return tkPackageTemplateMapper.selectByExample(ex);
    }












    /**
     * Operation type 1 binds the dto's questionId to the coordinate, and 2 unbinds it by writing
     * 0. Any other value leaves questionNumber null, so the selective update does not touch that
     * column. Relate type 2 is kept, and everything else, null included, becomes 1. Example:
     * operationType 2 with relateType null writes questionNumber 0 and relateType 1. The row is
     * matched by coordinate number alone; templateId is asserted but not used in the criteria.
     */
    public int updateCoordinate(TemplateEditDto templateEditDto) {
        Assert.notNull(templateEditDto.getTemplateId(),KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(templateEditDto.getCoordinateNumber(),KnowledgeGraphErrorCode.PARAMSERROR);
        TkQuestionCoordinateRelate coordinate = new TkQuestionCoordinateRelate();
        if (Integer.valueOf(1).equals(templateEditDto.getOperationType())){
            coordinate.setQuestionNumber(templateEditDto.getQuestionId());
        }else if (Integer.valueOf(2).equals(templateEditDto.getOperationType())){
            coordinate.setQuestionNumber(0L);
        }
        if (Integer.valueOf(2).equals(templateEditDto.getRelateType())){
            coordinate.setRelateType(2);
        }else {
            coordinate.setRelateType(1);
        }
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andCoordinateNumberEqualTo(templateEditDto.getCoordinateNumber());
        return tkQuestionCoordinateRelateMapper.updateByExampleSelective(coordinate,ex);
    }

    /**
     * Counts the template's coordinates of type 1 or 2 that still have question number 0 and last
     * template number 0. 0 is the value updateCoordinate writes when unbinding, so such rows count
     * as unbound. templateId is not null-checked here.
     */
    public long selectCoordinateCount(Long templateId) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateId);
        criteria.andCoordinateTypeIn(Lists.newArrayList(1,2));
        criteria.andQuestionNumberEqualTo(0L);
        criteria.andLastTemplateNumberEqualTo(0L);
        return tkQuestionCoordinateRelateMapper.countByExample(ex);
    }

    /**
     * Sets recording and listing status to 1 and stamps updateTime and finishTime from one Date
     * instance, so both hold the same instant.
     */
    public Integer updateTemplateStatus(Long templateId) {
        TkPackageTemplate template = new TkPackageTemplate();

        template.setRecordingStatus(1);
        template.setListingStatus(1);

        Date date = new Date();
        template.setUpdateTime(date);
        template.setFinishTime(date);
        TkPackageTemplateExample ex = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateId);
        return tkPackageTemplateMapper.updateByExampleSelective(template,ex);
    }


    /**
     * Operation type 1 sets both statuses to 1 and type 2 sets both to 0; only these two values
     * put anything into the entity. Unlike the id overload, no timestamps are written.
     */
    public Integer updateTemplateStatus(TemplateEditDto templateEditDto) {
        TkPackageTemplate template = new TkPackageTemplate();
        if (Integer.valueOf(1).equals(templateEditDto.getOperationType())){
            template.setRecordingStatus(1);
            template.setListingStatus(1);
        }else if (Integer.valueOf(2).equals(templateEditDto.getOperationType())){

            template.setRecordingStatus(0);
            template.setListingStatus(0);
        }
        TkPackageTemplateExample ex = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateEditDto.getTemplateId());
        return tkPackageTemplateMapper.updateByExampleSelective(template,ex);
    }

    /**
     * Takes the first question with this number; no delete-flag filter is applied.
     */
    public TkQuestion selectQuestionBaseMessage(Long questionId) {
        TkQuestionExample ex = new TkQuestionExample();
        TkQuestionExample.Criteria criteria = ex.createCriteria();
        criteria.andQuestionNumberEqualTo(questionId);
        return tkQuestionMapper.selectByExample(ex).get(0);
    }

    /**
     * Selects the questions whose parent question number equals the given id, i.e. the children of
     * that question.
     */
    public List<TkQuestion> selectQuestionSmall(Long questionId) {
        TkQuestionExample ex = new TkQuestionExample();
        TkQuestionExample.Criteria criteria = ex.createCriteria();
        criteria.andParentQuestionNumberEqualTo(questionId);
        return tkQuestionMapper.selectByExample(ex);
    }





    /**
     * Picks coordinate rows of type 3 in the dto's template whose parent template question number
     * equals the dto's questionNum and whose lastTemplateNumberExtend is 0.
     */
    public List<TkQuestionCoordinateRelate> selectcoordinateSmall(TemplateEditDto templateEditDto) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateEditDto.getTemplateId());
        criteria.andParentTemplateQuestionNumberEqualTo(templateEditDto.getQuestionNum());
        criteria.andCoordinateTypeEqualTo(3);
        criteria.andLastTemplateNumberExtendEqualTo(0L);
        return tkQuestionCoordinateRelateMapper.selectByExample(ex);


    }

    /**
     * 查询试卷下的模板
     * @param packageNumber
     * @param templateType
     * @return
     */
    public List<TkPackageTemplate> getTemplateByPackageNumberAndType(Long packageNumber,Integer templateType){
        // A null templateType drops the type filter and returns every template of the package;
        // both branches keep only rows whose delete flag is FALSE.
        TkPackageTemplateExample example = new TkPackageTemplateExample();
        if (templateType==null){
            example.createCriteria().andPackageNumberEqualTo(packageNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        }else {
            example.createCriteria().andPackageNumberEqualTo(packageNumber).andTemplateTypeEqualTo(templateType)
                    .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        }
        return tkPackageTemplateMapper.selectByExample(example);
    }

    /**
     * 更新模板信息
     * @param record
     */
    public void updateTemplate(TkPackageTemplate record) {
        // updateByPrimaryKey writes every column from the record, nulls included, so the record
        // should be fully loaded before its changed fields are set.
        tkPackageTemplateMapper.updateByPrimaryKey(record);
    }

    /**
     * 批量新增模板信息
     * @param templates
     * @return
     */
    public int addTemplates(List<TemplateRequest> templates) {
        // Returns the row count reported by the biz mapper's batch insert.
        return tkPackageTemplateBizMapper.addTemplates(templates);
    }

    /**
     * 查询模板信息
     * @param templateId
     * @return
     */
    public TkPackageTemplate selectTemplateByNumber(Long templateId) {
        // Unlike selectByNyumber, this lookup has no delete-flag filter and takes the first
        // returned row.
        Assert.notNull(templateId,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageTemplateExample ex=new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateId);
        return tkPackageTemplateMapper.selectByExample(ex).get(0);
    }

    /**
     * 查看试卷下分组模板信息(包括答案）
     * @param packageNumber
     * @param type
     * @param current
     * @return
     */
    public List<TkPackageTemplate> getTemplateByPackageAndGroupNumbers(List<Long> groupNumberList, Long packageNumber, Integer type,Integer current){
        // A null type means all template types. A null or empty group list removes the group
        // filter, so the whole package is searched. Only undeleted rows are kept in either branch.
        TkPackageTemplateExample example = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = example.createCriteria();
        if (type == null) {
            criteria.andPackageNumberEqualTo(packageNumber);
            if (!EmptyUtil.isEmpty(groupNumberList)) {
                criteria.andGroupNumberIn(groupNumberList);
            }
            criteria.andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        } else {
            criteria.andPackageNumberEqualTo(packageNumber);
            if (!EmptyUtil.isEmpty(groupNumberList)) {
                criteria.andGroupNumberIn(groupNumberList);
            }
            criteria.andTemplateTypeEqualTo(type);
            criteria.andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        }
        // current is 1-based and selects a single row: current 3 gives limit 1 and offset 2, i.e.
        // the third match. No order clause is set on the example here.
        if (current !=null){
            example.setLimit(1);
            example.setOffset(current-1);
        }
        return tkPackageTemplateMapper.selectByExample(example);
    }

    /**
     * 获取指定试卷,指定分组下试题
     * return
     */
    public List<TkPackageTemplate> getPackageTemplate(Long packageNumber,Long groupNumber) {
        //数据判断
        Assert.notNull(packageNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        // Both numbers are required; without them the criteria would not pin down one group of one
        // package.
        Assert.notNull(groupNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageTemplateExample ex = new TkPackageTemplateExample();
        TkPackageTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andPackageNumberEqualTo(packageNumber);
        criteria.andGroupNumberEqualTo(groupNumber);
        // Only the question pages not deleted: the answer pages carry the group number too.
        criteria.andTemplateTypeEqualTo(TemplateTypeEnum.QUESTION.getCode()).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return tkPackageTemplateMapper.selectByExample(ex);
    }

    public GroupVo selectGroupMsg(SpreadTextPO spreadTextPO) {
        // Delegates to the biz mapper, which reads its filters from the message object.
        return tkPackageTemplateBizMapper.selectGroupMsg(spreadTextPO);
    }

    /**
     * Package, group number and url must all be present; the group is the one whose pave path is
     * written.
     */
    public int updateGroup(SpreadTextPO spreadTextPO) {
        Assert.notNull(spreadTextPO,KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(spreadTextPO.getGroupNumber(),KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(spreadTextPO.getUrl(),KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(spreadTextPO.getPackageNumber(),KnowledgeGraphErrorCode.PARAMSERROR);
        // Marks the group as paved and records the url as its pave path.
        TkPackageGroup group=new TkPackageGroup();
        group.setPavePath(spreadTextPO.getUrl());
        group.setPaveStatus(true);
        TkPackageGroupExample ex=new TkPackageGroupExample();
        TkPackageGroupExample.Criteria criteria = ex.createCriteria();
        criteria.andGroupNumberEqualTo(spreadTextPO.getGroupNumber());
        // When startFlag is false, the start url is also written to the package as its start path.
        // That update's row count is discarded; only the group update's count is returned.
        if (!spreadTextPO.isStartFlag()){
            TkQuestionPackage packages=new TkQuestionPackage();
            packages.setStartPath(spreadTextPO.getStartUrl());
            TkQuestionPackageExample ex1=new TkQuestionPackageExample();
            TkQuestionPackageExample.Criteria criteria1 = ex1.createCriteria();
            criteria1.andPackageNumberEqualTo(spreadTextPO.getPackageNumber());
            tkQuestionPackageMapper.updateByExampleSelective(packages,ex1);
        }
        return tkPackageGroupMapper.updateByExampleSelective(group,ex);
    }

    /**
     * Takes the first group with this number; there is no delete-flag filter.
     */
    public TkPackageGroup selectGroupByNum(Long groupNumber) {
        Assert.notNull(groupNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        TkPackageGroupExample ex=new TkPackageGroupExample();
        TkPackageGroupExample.Criteria criteria = ex.createCriteria();
        criteria.andGroupNumberEqualTo(groupNumber);
        return tkPackageGroupMapper.selectByExample(ex).get(0);
    }

    /**
     * 更新试卷文件页数
     */

    public void updateQuestionFilePage(TemplateRequestList templates) {
        // The package is taken from the first template request and must be undeleted. Both
        // branches read the same two source fields, getQuestionFilePage and getPicturePage.
        // Question type writes them to the question page columns and answer type to the answer
        // page columns. For any other type the entity stays empty.
        if (!EmptyUtil.isEmpty(templates)){
            TkQuestionPackageExample packageExample=new TkQuestionPackageExample();
            packageExample.createCriteria()
                    .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode())
                    .andPackageNumberEqualTo(templates.getTemplateRequest().get(0).getPackageNumber());
            TkQuestionPackage questionPackage=new TkQuestionPackage();
            if (templates.getTemplateType().equals(TemplateTypeEnum.QUESTION.getCode())){
                questionPackage.setQuestionFilePage(templates.getQuestionFilePage());
                questionPackage.setQuestionFilePicturePage(templates.getPicturePage());
            }
            if (templates.getTemplateType().equals(TemplateTypeEnum.ANSWER.getCode())){
                questionPackage.setAnswerFilePage(templates.getQuestionFilePage());
                questionPackage.setAnswerFilePicturePage(templates.getPicturePage());
            }
            tkQuestionPackageMapper.updateByExampleSelective(questionPackage,packageExample);
        }
    }


    /**
     * 保存指定试卷模板任务关系数据
     * @param taskRelates
     */
    public void addTaskRelates(List<TkTaskRelate> taskRelates) {
        // Inserts the whole list in one batch statement through the biz mapper.
        tkTaskRelateBizMapper.insertList(taskRelates);
    }

    /**
     * Same start-path write as in updateGroup, but here the url is asserted non-null; returns the
     * number of packages updated.
     */
    public int updatePackageStartPath(Long packageNumber,String url) {
        Assert.notNull(packageNumber,KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(url,KnowledgeGraphErrorCode.PARAMSERROR);
        TkQuestionPackage packages=new TkQuestionPackage();
        packages.setStartPath(url);
        TkQuestionPackageExample ex=new TkQuestionPackageExample();
        TkQuestionPackageExample.Criteria criteria = ex.createCriteria();
        criteria.andPackageNumberEqualTo(packageNumber);
        return tkQuestionPackageMapper.updateByExampleSelective(packages,ex);
    }

    /**
     * 保存试卷坐标位置任务信息
     *
     */
    public void insertCoordinateTypeList(List<TkQuestionPackageStatus> questionPackageStatuses){
        // Empty or null lists are skipped, so no empty batch insert reaches the mapper.
        if (!EmptyUtil.isEmpty(questionPackageStatuses)){
            tkQuestionPackageStatusBizMapper.insertCoordinateTypeList(questionPackageStatuses);
        }
    }

    /**
     * 保存试卷未关联状态信息
     * @param questionPackageStatuses
     */
    public void insertTemplateTypeList(List<TkQuestionPackageStatus> questionPackageStatuses) {
        // Same empty-list guard as insertCoordinateTypeList; only the biz mapper statement
        // differs.
        if (!EmptyUtil.isEmpty(questionPackageStatuses)){
            tkQuestionPackageStatusBizMapper.insertTemplateTypeList(questionPackageStatuses);
        }
    }

    /**
     * 删除指定试卷下指定类型的模板信息
     * @param packageNumber
     * @param templateType
     */
    public void deleteTemplatesByPackageNumber(Long packageNumber, Integer templateType) {
        // deleteByExample physically removes the rows rather than setting the delete flag, and it
        // removes rows already flagged as deleted too.
        TkPackageTemplateExample tkPackageTemplateExample=new TkPackageTemplateExample();
        tkPackageTemplateExample.createCriteria()
                .andPackageNumberEqualTo(packageNumber)
                .andTemplateTypeEqualTo(templateType);
        tkPackageTemplateMapper.deleteByExample(tkPackageTemplateExample);
    }

    /**
     * 删除坐标位置信息
     * @param cutInfoRequest
     */
    public void deleteCoordinateTypeList(CutInfoRequest cutInfoRequest) {
        // Removes only the coordinate-type status rows matching the request's package, group and
        // template together; other status types stay.
        if (!EmptyUtil.isEmpty(cutInfoRequest)){
            TkQuestionPackageStatusExample tkQuestionPackageStatusExample=new TkQuestionPackageStatusExample();
            TkQuestionPackageStatusExample.Criteria criteria = tkQuestionPackageStatusExample.createCriteria();
            criteria.andPackageNumberEqualTo(cutInfoRequest.getPackageNumber())
                    .andGroupNumberEqualTo(cutInfoRequest.getGroupNumber())
                    .andTemplateNumberEqualTo(cutInfoRequest.getTemplateNumber())
                    .andTypeEqualTo(QuestionPackageTypeEnum.COORDINATE.getCode());
            tkQuestionPackageStatusBizMapper.deleteByExample(tkQuestionPackageStatusExample);
        }
    }
}
