/*
 * Holds the values gathered for building a link in a single injected instance that all its users
 * share. These are an ad id, deep-link data, an account id and a set of named parameters. Each
 * parameter is a MutablePair: its first value is a fixed key read through ObfStr, and its second
 * starts as null until callers set it.
 */
package com.galsalio.mma.manage.uniform_resource_locator

import com.galsalio.mma.manage.pair.MutablePair

import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis

import javax.inject.Inject
import javax.inject.Singleton

@Suppress("PropertyName")
@ObfustringThis
@Singleton
class UniformResourceLocatorData @Inject constructor() {
	var googleAdId: String? = null
	var deeplinkData: String? = null
	var campaign = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("eoyffcte"), null as String?)
	var afChannel = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("ct_oxfhavz"), null as String?)
	var adset = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("creuy"), null as String?)
	var mediaSource = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("ospyf_mblfeo"), null as String?)
	var afStatus = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("ct_ejfnhj"), null as String?)
	var afAd = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("ct_mt"), null as String?)
	var campaignId = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("eoyffcte_wf"), null as String?)
	var adSetId = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("creuy_cq"), null as String?)
	var adId = MutablePair(ObfStr("comWfunrockEmmaLmanage").v("cr_ut"), null as String?)
	var accountId: String? = null
}
