/*
 * Stores and reads question packages and the areas linked to them, going through generated mappers
 * for single-table work and business mappers for list queries and batch inserts. Each package
 * lookup and area read skips rows whose delete flag is set. Area codes are kept as numeric
 * relation rows but handed in and out as strings, so `getAreaByPackageNumber`, `insertArea` and
 * `updateArea` convert both ways. `updateArea` replaces a package's area set by deleting the
 * current links before inserting the new ones.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageMapper;
import com.syrirel.teach.repository.mapper.biz.TkAreaRelateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageBizMapper;
import com.syrirel.teach.repository.model.auto.TkAreaRelate;
import com.syrirel.teach.repository.model.auto.TkAreaRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageDto;
import com.syrirel.teach.repository.model.request.PackageListRequest;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionPackageDaoImpl extends BaseDao<TkQuestionPackage> {

    private static final Logger log = LoggerFactory.getLogger(QuestionPackageDaoImpl.class);

    @Resource
    TkQuestionPackageMapper questionPackageMapper;

    @Autowired
    private TkQuestionPackageBizMapper tkQuestionPackageBizMapper;

    @Autowired
    private TkAreaRelateBizMapper areaRelateBizMapper;

    /**
     * Rejects an empty package number with INTERNAL_DATA_EXCEPTION before anything runs. The base
     * mapper then gets an entity whose only set field is the package number, and the call returns
     * its affected-row count.
     */
    public int packageDeleteByPackageNumber(Long packageNumber) {
        log.info("TkQuestionPackage-删除题包: packageNumber=={}", packageNumber);
        if (EmptyUtil.isEmpty(packageNumber)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        TkQuestionPackage tkQuestionPackage = new TkQuestionPackage();
        tkQuestionPackage.setPackageNumber(packageNumber);
        return getMyMapper().delete(tkQuestionPackage);
    }

    /**
     * Selective insert: fields left null on the entity are left out of the INSERT.
     */
    public void insertQuestionPackage(TkQuestionPackage tkQuestionPackage) {
        questionPackageMapper.insertSelective(tkQuestionPackage);
    }

    /**
     * Writes only the non-null fields of the row that has the entity's primary key, so a null
     * field keeps its stored value.
     */
    public void updateQuestionPackage(TkQuestionPackage tkQuestionPackage) {
        questionPackageMapper.updateByPrimaryKeySelective(tkQuestionPackage);
    }

    /**
     * Gives null when no live package has this number; the lookups by name and ISBN give an empty
     * object instead.
     */
    public TkQuestionPackage getQuestionPackageByPackageNumber(Long questionPackageNumber){
        TkQuestionPackageExample example=new TkQuestionPackageExample();
        example.createCriteria().andPackageNumberEqualTo(questionPackageNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return  questionPackageMapper.selectByExample (example).stream().findFirst().orElse (null);
    }

    /**
     * Returns an empty list, never null, when the package has no live area links. Each code is
     * turned into its decimal string, e.g. 110000 becomes "110000".
     */
    public List<String>  getAreaByPackageNumber(Long packageNumber){
        TkAreaRelateExample example=new TkAreaRelateExample();
        example.createCriteria().andPackageNumberEqualTo(packageNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkAreaRelate> tkAreaRelates= areaRelateBizMapper.selectByExample (example);
        List<String> list= Lists.newArrayList();
        if(!EmptyUtil.isEmpty(tkAreaRelates)){
            tkAreaRelates.forEach (area->{
                list.add(area.getAreaCode()+"");
            });
        }
        return list;
    }

    /**
     * When no live package matches, returns a new empty TkQuestionPackage rather than null, so
     * callers must check its fields, not compare it to null.
     */
    public TkQuestionPackage getQuestionPackageByPackageName(String questionPackageName) {
        TkQuestionPackageExample example=new TkQuestionPackageExample();
        example.createCriteria().andPackageNameEqualTo(questionPackageName).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return  questionPackageMapper.selectByExample (example).stream().findFirst().orElse (new TkQuestionPackage());
    }

    /**
     * Same fallback as the lookup by name: a miss gives an empty object, not null.
     */
    public TkQuestionPackage getQuestionPackageByISBN(String isbnCode) {
        TkQuestionPackageExample example=new TkQuestionPackageExample();
        example.createCriteria().andIsbnCodeEqualTo(isbnCode).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return  questionPackageMapper.selectByExample (example).stream().findFirst().orElse (new TkQuestionPackage());
    }

    /**
     * Works with `getListCount` on the same request, one for the rows and one for the total. An
     * empty request throws before the query runs.
     */
    public List<QuestionPackageDto> getList(PackageListRequest request) {
        log.info("根据条件查询题包列表:request=={}", request);
        if (EmptyUtil.isEmpty(request)) {
            throw BusinessException.of(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        return tkQuestionPackageBizMapper.selectListByParam(request);
    }

    /**
     * A null or empty code list inserts nothing and makes no mapper call. Every code goes through
     * `Long.parseLong`, so a non-numeric code throws before the batch insert, and none of the rows
     * are written.
     */
    public void insertArea(Long packageNumber,List<String> areacode){
        List<TkAreaRelate> tkAreaRelate= Lists.newArrayList();
        if(!EmptyUtil.isEmpty(areacode)){
            areacode.forEach (code->{
                TkAreaRelate tkAreaRelate1=new TkAreaRelate();
                // These rows hold question number 0 and are tied to the package number only.
                tkAreaRelate1.setQuestionNumber(0L);
                tkAreaRelate1.setPackageNumber(packageNumber);
                tkAreaRelate1.setAreaCode(Long.parseLong(code));
                tkAreaRelate1.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
                tkAreaRelate1.setCreateTime(new Date());
                tkAreaRelate1.setUpdateTime(new Date());
                tkAreaRelate.add(tkAreaRelate1);
            });
            areaRelateBizMapper.insertList(tkAreaRelate);
        }
    }

    /**
     * The delete must come first: run after the insert, it would also remove the new links.
     * Passing an empty list leaves the package with no live area links.
     */
    public void updateArea(Long packageNumber,List<String> areacode){
        TkAreaRelateExample example=new TkAreaRelateExample();
        example.createCriteria().andPackageNumberEqualTo(packageNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        areaRelateBizMapper.deleteByExample(example);
        insertArea(packageNumber,areacode);
    }

    /**
     * Takes the same request as `getList`, so a page and its total use one filter.
     */
    public int getListCount(PackageListRequest request) {
        log.info("根据条件查询题包列表:request=={}", request);
        if (EmptyUtil.isEmpty(request)) {
            throw BusinessException.of(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        return tkQuestionPackageBizMapper.selectTotalByParam(request);
    }
}
