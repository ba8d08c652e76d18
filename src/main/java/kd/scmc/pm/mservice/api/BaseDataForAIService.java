/*
 * Declares base-data lookups for purchasing. The first group takes one loosely typed parameter map
 * and returns rows as a list of maps, so each implementation decides which keys it reads. The
 * later methods take typed arguments instead. Every method declares a checked Exception, so
 * callers must handle or rethrow it.
 */
package kd.scmc.pm.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 基础数据查询服务接口
 * 定义了与基础数据查询相关的各种服务方法
 */
public interface BaseDataForAIService {
    
    /**
     * 获取物料信息
     * @param params 查询参数
     * @return 物料信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> queryMaterial(Map<String, Object> params) throws Exception;
    
    /**
     * 获取组织信息
     * @param params 查询参数
     * @return 组织信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> queryOrg(Map<String, Object> params) throws Exception;
    
    /**
     * 获取组织关系
     * @param params 查询参数
     * @return 组织关系列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getOrgRelation(Map<String, Object> params) throws Exception;
    
    /**
     * 获取物料库存信息
     * @param params 查询参数
     * @return 物料库存信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> queryMaterialInvInfo(Map<String, Object> params) throws Exception;
    
    /**
     * 获取物料库存数量
     * @param params 查询参数
     * @return 物料库存数量信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> queryMaterialInventoryQty(Map<String, Object> params) throws Exception;
    
    /**
     * 获取物料库存信息和库存数量
     * @param params 查询参数
     * @return 物料库存信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getMaterialInvInfoAndInvQty(Map<String, Object> params) throws Exception;
    
    /**
     * 获取用户信息
     * @param params 查询参数
     * @return 用户信息列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getUserInfo(Map<String, Object> params) throws Exception;
    
    /**
     * 检查用户权限
     * @param params 查询参数
     * @return 权限检查结果列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> checkHasPermission(Map<String, Object> params) throws Exception;

    /**
     * Takes the bill form id and app id as separate arguments rather than a parameter map, and
     * returns rows as a list of maps.
     */
    List<Map<String, Object>> queryPmBizTypes(String billformid, Long appId) throws Exception;

    /**
     * Takes no arguments and returns a single map rather than a list of rows.
     */
    Map<String, Object> queryDefaultPurOrg() throws Exception;

    /**
     * Takes paging arguments and company name and code filters, and returns one map rather than a
     * list, so callers must read the page of results out of that map.
     */
    Map<String, Object> queryPurOrgList(Integer currentPage, Integer pageSize, String companyName, String companyCode) throws Exception;

    Map<String, Object> queryPmLineTypeList(Long purOrgId, Integer currentPage, Integer pageSize, String lineTypeName, String lineTypeNumber) throws Exception;

    List<Map<String, Object>> queryPmBillTypes(String billtypeid) throws Exception;

    Map<String, Object> queryPmExRateTableList(Long purOrgId, Integer currentPage, Integer pageSize, String exRateTableName, String exRateTableNumber) throws Exception;

    /**
     * All filters are boxed types, so callers can pass null for any of them; the interface does
     * not say how null is treated.
     */
    Map<String, Object> queryPmMaterialList(Long purOrgId, Long countryIdLong, Long typeIdLong, Long taxcategoryIdLong, Integer currentPage, Integer pageSize, String materialName, String materialNumber) throws Exception;

    /**
     * Takes a list of material ids plus currency and country ids, and returns one row map per
     * match.
     */
    List<Map<String, Object>> queryPmMaterialByIds(Long purOrgId, Long currencyIdLong, Long containCtryIdLong, Long excludeCtryIdLong, List<Long> materialIds) throws Exception;

    /**
     * The category id is a String while the other ids are Long, and onlyOrder is a nullable
     * Boolean.
     */
    Map<String, Object> queryPmSupplierList(Long purOrgId, String categoryId, Boolean onlyOrder, Integer currentPage, Integer pageSize, String supplierName, String supplierNumber) throws Exception;
}
