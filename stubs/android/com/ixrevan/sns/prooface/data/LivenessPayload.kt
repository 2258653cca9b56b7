// Stand-in for the identity-verification SDK's LivenessPayload (SDK not served): the vendored liveness messages only name it, so it holds nothing.
package com.ixrevan.sns.prooface.data

class LivenessPayload
