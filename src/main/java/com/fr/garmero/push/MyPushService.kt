/*
 * Empty subclass of the push SDK's common service that adds no behaviour.
 */
package com.fr.garmero.push

import cn.jpush.android.service.JCommonService

class MyPushService : JCommonService() {
}
