/*
 * Implements BaseService on top of MyBatis-Plus ServiceImpl. list and maps return every match when
 * both pageNum and pageSize are null, and otherwise run a paged query built by PageUtil.initPage.
 * The typed list overload copies that result into another class. Each exists overload ends in
 * exists(Wrapper), which loads the matching rows and tests whether there are any. Each unique
 * overload ends in unique(id, wrapper), which adds an id-not-equal condition when an id is given.
 */
package com.syrirel.teach.core.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.util.PageUtil;
import com.syrirel.teach.util.PubUtils;

import java.util.List;
import java.util.Map;

/**
 * @description: 基础服务
 */
public class BaseServiceImpl<M extends IBaseMapper<T>, T extends BaseEntity> extends ServiceImpl<M, T> implements BaseService<T> {

    @Override
    public PageVo<T> list(Wrapper<T> wrapper, BaseQueryDto queryDto) {
        // Paging is skipped only when both values are null; if just one is set, PageUtil.initPage
        // builds the page. Unpaged results use the list size as the total.
        if (PubUtils.isNull(queryDto.getPageNum()) && PubUtils.isNull(queryDto.getPageSize())) {
            List<T> list = baseMapper.selectList(wrapper);
            return new PageVo<T>(list, list.size());
        } else {
            Page<T> ipage = PageUtil.initPage(queryDto);
            // page() fills and returns the Page passed in.
            Page<T> page = super.page(ipage, wrapper);
            // getPages is derived from total and size: 45 rows at size 20 give 3 pages.
            return new PageVo<>(page.getRecords(), page.getTotal(), page.getPages());
        }
    }

    @Override
    public <R> PageVo<R> list(Wrapper<T> wrapper, BaseQueryDto queryDto, Class<R> clazz) {
        // Queries once as entities, then copies the PageVo fields with CglibUtil.copy. The rows
        // are then converted with CglibUtil.copyList, which matches properties by name and type;
        // properties that R lacks stay unset.
        PageVo<T> pageVo = this.list(wrapper, queryDto);
        PageVo<R> pageResult = new PageVo<>();
        CglibUtil.copy(pageVo, pageResult);
        List<R> rs = CglibUtil.copyList(pageVo.getRows(), () -> {
            try {
                // clazz needs an accessible no-arg constructor; otherwise the trace is printed and
                // the IllegalArgumentException below ends the copy.
                return clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            throw new IllegalArgumentException("Cannot instantiate " + clazz.getName());
        });
        // Replaces the entity rows that the bean copy above carried over.
        pageResult.setRows(rs);
        return pageResult;
    }

    @Override
    public PageVo<Map<String, Object>> maps(Wrapper<T> wrapper, BaseQueryDto queryDto) {
        if (PubUtils.isNull(queryDto.getPageNum()) && PubUtils.isNull(queryDto.getPageSize())) {
            List<Map<String, Object>> list = baseMapper.selectMaps(wrapper);
            return new PageVo<Map<String, Object>>(list, list.size());
        } else {
            Page<Map<String, Object>> ipage = PageUtil.initPage(queryDto);
            // selectMapsPage fills ipage with rows as column-to-value maps instead of entities.
            Page<Map<String, Object>> page = baseMapper.selectMapsPage(ipage, wrapper);
            return new PageVo<Map<String, Object>>(page.getRecords(), page.getTotal(), page.getPages());
        }
    }


    /**
     * 是否存在
     */
    @Override
    public Boolean exists(Wrapper<T> wrapper) {
        // This is IService's unpaged list(wrapper), not the PageVo overload; a null or empty
        // result counts as absent.
        List<T> list = this.list(wrapper);
        if(null != list && !list.isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * 属性是否存在
     */
    @Override
    public Boolean exists(String attributeName,Object attributeValue) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        // attributeName is a database column name, not a Java property name.
        queryWrapper.eq(attributeName,attributeValue);
        return exists(queryWrapper);
    }

    /**
     * 属性是否存在，ignoreCase为true时忽略大小写
     */
    @Override
    public Boolean exists(String attributeName,Object attributeValue, Boolean ignoreCase) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        if(ignoreCase){
            // The value is bound as parameter {0}, while the column name enters the SQL text as
            // given; for 'abc' both sides become 'ABC', so 'Abc' matches. A null ignoreCase throws
            // NullPointerException on unboxing.
            queryWrapper.apply("UPPER(" + attributeName + ") = UPPER({0})", attributeValue);
        } else {
            queryWrapper.eq(attributeName,attributeValue);
        }
        return exists(queryWrapper);
    }

    /**
     * 属性是否存在
     */
    @Override
    public <R> Boolean exists(SFunction<T,R> sFunction,Object attributeValue) {
        LambdaQueryWrapper<T> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The column is resolved from the getter reference.
        lambdaQueryWrapper.eq(sFunction,attributeValue);
        return exists(lambdaQueryWrapper);
    }

    /**
     * 判断是否唯一，id不为空时排除该id对应的记录
     */
    @Override
    public <ID> Boolean unique(ID id, Wrapper<T> wrapper) {
        // With an id, the row with that id is excluded so a record does not clash with itself:
        // editing id 5 named 'x' still returns true when only row 5 holds 'x'.
        if(null != id){
            List<T> list = null;
            // The ne condition is added to the caller's wrapper itself, so it stays if the wrapper
            // is reused. Wrappers that are neither QueryWrapper nor LambdaQueryWrapper leave list
            // null, which yields true.
            if(wrapper instanceof QueryWrapper){
                QueryWrapper<T> queryWrapper = (QueryWrapper<T>)wrapper;
                // The column "id" is written literally here, while the lambda branch resolves it
                // from BaseEntity::getId.
                queryWrapper.ne("id",id);
                list = super.list(queryWrapper);
            }
            if(wrapper instanceof LambdaQueryWrapper){
                LambdaQueryWrapper<T> lambdaQueryWrapper = (LambdaQueryWrapper<T>)wrapper;
                lambdaQueryWrapper.ne(BaseEntity::getId,id);
                list = super.list(lambdaQueryWrapper);
            }
            if(null != list && !list.isEmpty()){
                return false;
            }
            return true;
        }
        // Without an id, uniqueness is just the negation of exists.
        return !exists(wrapper);
    }

    /**
     * 属性是否唯一
     */
    @Override
    public <ID> Boolean unique(ID id,String attributeName,Object attributeValue) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(attributeName,attributeValue);
        return unique(id, queryWrapper);
    }

    /**
     * 属性是否唯一
     */
    @Override
    public <ID> Boolean unique(ID id,String attributeName,String attributeValue, boolean ignoreCase) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        if(ignoreCase){
            // Same case-insensitive comparison as exists, here combined with the id exclusion in
            // unique(id, wrapper).
            queryWrapper.apply("UPPER(" + attributeName + ") = UPPER({0})", attributeValue);
        } else {
            queryWrapper.eq(attributeName,attributeValue);
        }
        return unique(id, queryWrapper);
    }

    /**
     * 属性是否唯一
     */
    @Override
    public <ID,R> Boolean unique(ID id,SFunction<T,R> attributeName,String attributeValue) {
        LambdaQueryWrapper<T> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(attributeName,attributeValue);
        return unique(id, lambdaQueryWrapper);
    }
}
