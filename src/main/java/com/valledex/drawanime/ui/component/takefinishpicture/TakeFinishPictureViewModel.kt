package com.valledex.drawanime.ui.component.takefinishpicture

import com.valledex.drawanime.ui.base.BaseViewModel

/** View model of the finish picture screen; it keeps no state of its own. */
class TakeFinishPictureViewModel : BaseViewModel()
