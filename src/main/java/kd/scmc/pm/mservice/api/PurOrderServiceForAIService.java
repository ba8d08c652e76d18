package kd.scmc.pm.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 采购订单服务接口类
 * 定义了采购订单相关的各种业务操作方法
 */
public interface PurOrderServiceForAIService {

    /**
     * 分析采购订单物料分录价格
     * @param params 查询参数
     * @return 返回物料价格分析结果
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> analyzePurOrderMaterialEntriesPrice(Map<String, Object> params) throws Exception;

    /**
     * 获取物料历史价格列表
     * @param params 查询参数
     * @return 返回物料历史价格列表
     * @throws Exception 异常信息
     */
    List<List<Map<String, Object>>> listMaterialHistoryPrice(Map<String, Object> params) throws Exception;

    /**
     * 获取按比较类型排序的采购订单
     * @param params 查询参数
     * @return 返回排序后的采购订单列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getPriceOrderByCompareType(Map<String, Object> params) throws Exception;

    /**
     * 获取物料价格统计和历史数据
     * @param params 查询参数
     * @return 返回物料价格统计和历史数据
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getMaterialPriceStatisticAndHistoryData(Map<String, Object> params) throws Exception;

    /**
     * 获取按供应商分组的最新价格订单
     * @param params 查询参数
     * @return 返回按供应商分组的最新价格订单列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getLatestPriceOrderGroupBySupplier(Map<String, Object> params) throws Exception;

    /**
     * 获取价格和库存的完整信息
     * @param params 查询参数
     * @return 返回物料价格和库存信息的Map列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getPriceAndInvAllInfo(Map<String, Object> params) throws Exception;

    /**
     * 获取物料每个月的平均采购价格
     * @param params 查询参数
     * @return 返回各个月的价格数据列表
     * @throws Exception 异常信息
     */
    List<List<Map<String, Object>>> getMaterialAvgPriceEveryMonth(Map<String, Object> params) throws Exception;

    /**
     * 通过WebSocket获取AI聊天回复
     * @param input 输入的聊天内容
     */
    void getAiChatReponseByWebSocket(String input);

    /**
     * 获取AI建议
     * @param input 输入内容
     * @return 返回AI建议列表
     */
    List<String> gatAIAdvice(String input);

    /**
     * 获取近一月采购最多的物料
     * @param params 查询参数
     * @return 返回符合条件的物料列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> getMostPurMaterialRecentMonth(Map<String, Object> params) throws Exception;

    /**
     * 查询重复的采购订单
     * @param params 查询参数
     * @return 返回包含重复订单信息的Map列表
     * @throws Exception 异常信息
     */
    List<Map<String, Object>> queryDuplicatePurOrder(Map<String, Object> params) throws Exception;

}
