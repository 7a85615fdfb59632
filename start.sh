#!/usr/bin/env bash
# Starts one Activity of the app in Robolectric (the app's host here), with the backend stand-in
# running: prints the texts on screen and saves a PNG of it under target/.
# Usage: bash start.sh <Activity class> [key=value ...]   (numbers go in as int extras, "quoted" as strings)
set -euo pipefail
cd "$(dirname "$0")"
[ $# -ge 1 ] || { echo "usage: bash start.sh <Activity class> [key=value ...]" >&2; exit 2; }
activity=$1; shift
extras=$(printf '%s\001' "$@")
png="$(pwd)/target/screen-${activity##*.}.png"
mvn -q -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false \
  "-Dlaunch.activity=$activity" "-Dlaunch.extras=$extras" "-Dlaunch.png=$png"
