/*
 * Declares an asynchronous GET service that sends u_id as a query value and parses the data as
 * NettyModelStarry.
 */
package com.meldenix.cloud.ui.starry.network;

import com.meldenix.cloud.model.NettyModelStarry;

@SuppressWarnings("all")
public interface StarryHttpServices {

    @MiaoHttpGet("netty/node")
    void getNettyUrl(@MiaoHttpParam("u_id") String uID, Class<NettyModelStarry> pinModel, StarryHttpManager.Callback<NettyModelStarry> callback);
}
