// working replacement for uCrop (com.yalantis.ucrop, the PictureSelector fork)
package com.yalantis.ucrop

interface UCropImageEngine
