package kd.scmc.pm.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 与AI交互的采购申请接口。
 */
public interface PurApplyForAIService {

    /**
     * 采购申请下推采购订单
     *
     * @param applyParams 下推参数
     */
    List<Map<String, Object>> pushApplyToPurOrder(List<Map<String, Object>> applyParams);

    /**
     * 采购需求单下推采购申请单
     *
     * @param requirParams 下推参数
     */
    List<Map<String, Object>> pushRequirToPurApply(List<Map<String, Object>> requirParams);
}
