#!/bin/bash
# 启动命令：bash run.sh [--lists DIR] [--provider DIR] 步骤...（见 README）
cd "$(dirname "$0")" && mvn -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.args="$*" 2>&1 | grep -v '^\s*at \|^\[Robolectric\]'
