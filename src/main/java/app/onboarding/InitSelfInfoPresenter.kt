/*
 * Declares no members; all behavior comes from BasePresenter.
 */
package app.onboarding

import app.base.BasePresenter

class InitSelfInfoPresenter : BasePresenter<InitSelfInfoView>()
