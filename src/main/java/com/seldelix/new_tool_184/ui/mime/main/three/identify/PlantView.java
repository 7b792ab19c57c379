/*
 * Callbacks through which the plant presenter returns a fetched token and the recognition results.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import com.seldelix.new_tool_184.entitys.ResultDTO;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface PlantView extends BaseView {
    void getTokenSuccess(String token);

    void requestBitmapSuccess(List<ResultDTO> resultDTOS);
}
