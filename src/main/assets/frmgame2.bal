{"width": 320, "height": 480,
 "views": [
  {"name": "lblinfo", "type": "Label", "left": 10, "top": 20, "width": 300, "height": 400, "text": "", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "progressbarwate", "type": "ProgressBar", "left": 140, "top": 240, "width": 40, "height": 40, "visible": false}
 ]}
