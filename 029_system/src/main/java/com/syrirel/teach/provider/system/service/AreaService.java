package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.system.AreaDto;
import com.syrirel.teach.provider.system.model.dto.system.AreaNewQueryDto;
import com.syrirel.teach.provider.system.model.dto.system.AreaQueryDto;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.model.vo.system.AreaUcVo;
import com.syrirel.teach.provider.system.model.vo.system.RegionVO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface AreaService extends BaseService<AreaInfo> {

    /**
     * Paged view of top-level areas; list below takes the same query type.
     */
    PageVo<AreaUcVo> getRootList(AreaQueryDto queryInfo);

    /**
     * Tree filtered by the query; areaTree below takes no filter at all.
     */
    List<BaseTree> tree(AreaQueryDto vo);

    List<BaseTree> areaTree();

    PageVo<AreaUcVo> list(AreaQueryDto queryInfo);

    Boolean save(AreaDto vo);

    Boolean update(AreaDto vo);

    Boolean delete(Long id);

    AreaUcVo getById(Long id);

    /**
     * Returns the AreaInfo entity, while getById returns the AreaUcVo view of the same id.
     */
    AreaInfo getNativeById(Long id);

    /**
     * 获取同级别地域ID
     * @param id
     * @return
     */
    List<AreaUcVo> getAreasById(Long id);

    /**
     * Returns a list of views for one id rather than a single record.
     */
    List<AreaUcVo> getParentsById(Long id);

    /**
     * 验证地域名称是否存在
     * @param name
     * @return
     */
    CommonError nameExists(String name, Long id);

    /**
     * 验证地域编码是否存在
     * @param code
     * @return
     */
    CommonError codeExists(String code, Long id);

    /**
     * Looks up by full name, not by code, and returns the entity.
     */
    AreaInfo getAreaByFullName(String fullName);

    /**
     * Writes its result straight into the given response; nothing is returned to the caller.
     */
    void download(HttpServletResponse response);

    /**
     * Existing areas as two levels of String-keyed maps ending in AreaInfo entities.
     */
    Map<String, Map<String, AreaInfo>> getExistAreas();

    /**
     * 数据迁移用,导入区域信息(生产慎用)
     * @param areaInfo
     * @return 返回区域实体对象
     */
    AreaInfo importData(AreaInfo areaInfo, AreaInfo parent);

    /**
     * 根据地域等级和父编码查询地域列表
     * 地域等级为空时: 查询所有地域数据
     * 父编码为空时: 查询默认的顶层地域数据
     *
     * @param level      地域等级
     * @param parentCode 父编码
     * @return
     */
    ResultVo<List<AreaUcVo>> listAreaByCode(Integer level, Long parentCode);

    /**
     * 获取省份数据
     *
     * @return List<RegionVO>
     */
    List<RegionVO> listProvinces();

    /**
     * 获取城市列表
     *
     * @param provinceCode 省份编码
     * @return List<RegionVO>
     */
    List<RegionVO> listCities(String provinceCode);

    /**
     * 获取地区列表
     *
     * @param provinceCode 省份编码
     * @param cityCode     城市编码
     * @return List<RegionVO>
     */
    List<RegionVO> listRegions(String provinceCode, String cityCode);

    /**
     * 地域树查询
     *
     * @param queryDto
     * @return
     */
    List<AreaUcVo> listArea(AreaNewQueryDto queryDto);
}
